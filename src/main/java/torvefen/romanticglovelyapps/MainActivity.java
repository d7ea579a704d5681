package torvefen.romanticglovelyapps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: fills the three galleries' address lists from res/values/arrays.xml and opens
 * each gallery at its first page.
 */
public class MainActivity extends AppCompatActivity {
    public static ArrayList<String> onlineKissing = new ArrayList<>();
    public static ArrayList<String> onlineLove = new ArrayList<>();
    public static ArrayList<String> onlineRomantic = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fill(onlineKissing, R.array.online_kissing);
        fill(onlineLove, R.array.online_love);
        fill(onlineRomantic, R.array.online_romantic);
    }

    private void fill(ArrayList<String> list, int arrayId) {
        list.clear();
        list.addAll(Arrays.asList(getResources().getStringArray(arrayId)));
    }

    public void openKissing(View v) {
        open(OnlineKissingFullimages.class);
    }

    public void openNewAdded(View v) {
        open(OnlineNewAddedFullimages.class);
    }

    public void openRomantic(View v) {
        open(RomanticImageOnlineFullImages.class);
    }

    private void open(Class<?> gallery) {
        startActivity(new Intent(this, gallery).putExtra("id", 0));
    }
}
