/*
 * Animation listener that makes the given view group visible when its animation starts. It is the
 * counterpart of HideOnEnd.
 */
package animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class ShowOnStart implements Animation.AnimationListener {
    public final View view;

    public ShowOnStart(ViewGroup viewGroup) {
        super();
        view = viewGroup;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // 0 is View.VISIBLE, so the view is shown as soon as the animation begins, before its
        // first frame.
        view.setVisibility(0);
    }
}
