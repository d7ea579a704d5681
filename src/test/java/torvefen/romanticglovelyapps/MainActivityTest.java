package torvefen.romanticglovelyapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test public void fillsTheListsOnceAndOpensEachGalleryAtItsFirstPage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(Arrays.asList(res.getStringArray(R.array.online_kissing)),
                MainActivity.onlineKissing);
        assertEquals(Arrays.asList(res.getStringArray(R.array.online_love)),
                MainActivity.onlineLove);
        assertEquals(Arrays.asList(res.getStringArray(R.array.online_romantic)),
                MainActivity.onlineRomantic);

        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        ViewGroup buttons = (ViewGroup) content.getChildAt(0);
        Class<?>[] galleries = {OnlineKissingFullimages.class, OnlineNewAddedFullimages.class,
                RomanticImageOnlineFullImages.class};
        for (int i = 0; i < galleries.length; i++) {
            buttons.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(galleries[i].getName(), started.getComponent().getClassName());
            assertEquals(0, started.getIntExtra("id", -1));
        }
    }
}
