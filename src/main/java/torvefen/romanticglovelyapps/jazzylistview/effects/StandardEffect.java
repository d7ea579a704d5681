/*
 * No-op JazzyEffect: both methods have empty bodies, so an item view keeps its current properties
 * and the supplied animator keeps whatever settings it already had.
 */
package torvefen.romanticglovelyapps.jazzylistview.effects;

import android.view.View;
import android.view.ViewPropertyAnimator;

import torvefen.romanticglovelyapps.jazzylistview.JazzyEffect;

public class StandardEffect implements JazzyEffect {

    @Override
    public void initView(View item, int position, int scrollDirection) {

    }

    @Override
    public void setupAnimation(View item, int position, int scrollDirection,
                               ViewPropertyAnimator animator) {

    }


}
