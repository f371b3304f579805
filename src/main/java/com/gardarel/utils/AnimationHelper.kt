/*
 * View extensions for showing and hiding views with slide animations and for rotating them. The
 * slide functions tie visibility to animation callbacks: sliding in makes the view visible when
 * the animation starts, sliding out makes it gone when it ends, and each is skipped if the view is
 * already in its target state.
 */
package com.gardarel.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * Slides in the View in the given direction
 */
fun View.slideInAnimation(direction: AnimationDirection) {
    // An INVISIBLE or GONE view qualifies; an already visible one is left alone, so repeated calls
    // do not replay the slide.
    if (this.visibility != View.VISIBLE) {
        val slideInAnimation = when (direction) {
            is AnimationDirection.Top -> AnimationUtils.loadAnimation(context, R.anim.view_slide_in_from_top)
            is AnimationDirection.Bottom -> AnimationUtils.loadAnimation(context, R.anim.view_slide_in_from_bottom)
        }

        slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                this@slideInAnimation.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })

        startAnimation(slideInAnimation)
    }
}

/**
 * Slides out the view in the given direction
 */
fun View.slideOutAnimation(direction: AnimationDirection) {
    if (this.visibility == View.VISIBLE) {
        val slideInAnimation = when (direction) {
            is AnimationDirection.Top -> AnimationUtils.loadAnimation(context, R.anim.view_slide_out_from_top)
            is AnimationDirection.Bottom -> AnimationUtils.loadAnimation(context, R.anim.view_slide_out_from_bottom)
        }

        slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            // Visibility only drops to GONE after the slide finishes; until then the view counts
            // as visible, so a slideInAnimation call made mid-slide is skipped.
            override fun onAnimationEnd(animation: Animation?) {
                this@slideOutAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        startAnimation(slideInAnimation)
    }
}

fun View.rotateAnimation(
    startAngle: Float,
    endAngle: Float,
    duration: Long = 300
){
    // Animates the view's rotation property in degrees, e.g. 0f to 180f over the default 300 ms
    // turns it upside down.
    val rotationAnim = ObjectAnimator.ofFloat(this, "rotation", startAngle, endAngle)
    rotationAnim.duration = duration
    rotationAnim.start()
}
