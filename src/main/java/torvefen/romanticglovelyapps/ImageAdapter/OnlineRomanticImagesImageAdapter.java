package torvefen.romanticglovelyapps.ImageAdapter;

import android.content.Context;

import torvefen.romanticglovelyapps.MainActivity;

/**
 * Counts the romantic gallery's images, MainActivity.onlineRomantic.
 */
public class OnlineRomanticImagesImageAdapter {
    public OnlineRomanticImagesImageAdapter(Context c) {
    }

    public int getCount() {
        return MainActivity.onlineRomantic.size();
    }
}
