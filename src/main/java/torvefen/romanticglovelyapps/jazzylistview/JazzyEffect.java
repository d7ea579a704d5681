/*
 * Interface for effects applied to a list item view by position and scroll direction: one method
 * prepares the view, the other configures a ViewPropertyAnimator.
 */
package torvefen.romanticglovelyapps.jazzylistview;

import android.view.View;
import android.view.ViewPropertyAnimator;

public interface JazzyEffect {
    void initView(View item, int position, int scrollDirection);

    void setupAnimation(View item, int position, int scrollDirection,
                        ViewPropertyAnimator animator);
}
