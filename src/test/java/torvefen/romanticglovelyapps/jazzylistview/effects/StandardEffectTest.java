package torvefen.romanticglovelyapps.jazzylistview.effects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import torvefen.romanticglovelyapps.jazzylistview.JazzyEffect;

@RunWith(RobolectricTestRunner.class)
public class StandardEffectTest {

    @Test public void leavesTheItemAndItsAnimatorAsTheyAre() {
        View item = new View(RuntimeEnvironment.getApplication());
        item.setAlpha(0.5f);
        item.setTranslationY(7f);
        ViewPropertyAnimator animator = item.animate();
        long duration = animator.getDuration();

        JazzyEffect effect = new StandardEffect();
        effect.initView(item, 3, 1);
        effect.setupAnimation(item, 3, 1, animator);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0.5f, item.getAlpha(), 0f);
        assertEquals(7f, item.getTranslationY(), 0f);
        assertEquals(duration, animator.getDuration());
    }
}
