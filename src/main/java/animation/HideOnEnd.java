/*
 * Animation listener that hides the given view group when its animation ends. It does nothing on
 * start or repeat.
 */
package animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class HideOnEnd implements Animation.AnimationListener {
    public final View view;

    /**
     * Only a ViewGroup is accepted, but it is stored as a plain View.
     */
    public HideOnEnd(ViewGroup viewGroup) {
        view = viewGroup;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the view also stops taking layout space.
        view.setVisibility(8);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
