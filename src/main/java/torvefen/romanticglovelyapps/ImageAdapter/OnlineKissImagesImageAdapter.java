package torvefen.romanticglovelyapps.ImageAdapter;

import android.content.Context;

import torvefen.romanticglovelyapps.MainActivity;

/**
 * Counts the kissing gallery's images, MainActivity.onlineKissing.
 */
public class OnlineKissImagesImageAdapter {
    public OnlineKissImagesImageAdapter(Context c) {
    }

    public int getCount() {
        return MainActivity.onlineKissing.size();
    }
}
