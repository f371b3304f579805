/*
 * Holds animation helpers: a 300 ms rotation for ImageViews, plus slide-in and slide-out for
 * ViewGroups. slideIn acts only on a hidden view and slideOut only on a visible one, so repeated
 * calls do nothing. Animations.Visible selects the top-edge resources and any other value the
 * bottom ones. The visibility changes themselves are left to the ShowOnStart and HideOnEnd
 * listeners.
 */
package animation

import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.view.isVisible
import com.gardarel.js.R

fun ImageView.rotateView(startRotation: Float, endRotation: Float) {
    // The "rotation" property name is resolved to the view's setRotation setter.
    ObjectAnimator.ofFloat(this, "rotation", startRotation, endRotation).apply {
        duration = 300
        start()
    }
}

fun slideIn(v: ViewGroup, direction: Animations) {
    // Cancels any animation still attached before the visibility check decides whether to slide
    // in.
    v.clearAnimation()
    if (!v.isVisible) {
        val animation = when (direction) {
            // Visible uses the top animations and Empty, the only other kind, the bottom ones, the
            // same mapping as slideOut.
            is Animations.Visible -> {
                AnimationUtils.loadAnimation(v.context, R.anim.view_slide_in_from_top)
            }
            else -> {
                AnimationUtils.loadAnimation(v.context, R.anim.view_slide_in_from_bottom)
            }
        }
        animation.setAnimationListener(ShowOnStart(v))
        v.startAnimation(animation)
    }
}

fun slideOut(v: ViewGroup, direction: Animations) {
    if (v.isVisible) {
        val animation = when (direction) {
            is Animations.Visible -> {
                AnimationUtils.loadAnimation(v.context, R.anim.view_slide_out_from_top)
            }
            else -> {
                AnimationUtils.loadAnimation(v.context, R.anim.view_slide_out_from_bottom)
            }
        }

        // HideOnEnd receives the view so it can be hidden once the slide-out completes.
        animation.setAnimationListener(HideOnEnd(v))
        v.startAnimation(animation)
    }
}
