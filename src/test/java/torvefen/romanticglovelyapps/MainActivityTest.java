package torvefen.romanticglovelyapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

        String[] kissing = RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.online_kissing);
        assertEquals(Arrays.asList(kissing), MainActivity.onlineKissing);
        assertEquals(2, MainActivity.onlineLove.size());
        assertEquals(2, MainActivity.onlineRomantic.size());
        assertEquals("http://localhost:8000/love/love1.jpg", MainActivity.onlineLove.get(0));

        ViewGroup buttons = (ViewGroup) main.findViewById(android.R.id.content);
        buttons = (ViewGroup) buttons.getChildAt(0);
        Class<?>[] galleries = {OnlineKissingFullimages.class, OnlineNewAddedFullimages.class,
                RomanticImageOnlineFullImages.class};
        for (int i = 0; i < galleries.length; i++) {
            View button = buttons.getChildAt(i);
            button.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(galleries[i].getName(), started.getComponent().getClassName());
            assertEquals(0, started.getIntExtra("id", -1));
        }
    }
}
