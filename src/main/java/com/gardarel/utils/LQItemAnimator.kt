/*
 * Animates RecyclerView item changes. A removed item slides down by its own height while fading
 * out. An added item starts one grid_6 dimension lower and fully transparent, then rises and fades
 * in after a delay. Both animations last 300 ms and use the accelerate-decelerate interpolator set
 * in init.
 */
package com.gardarel.utils

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.R
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class LQItemAnimator(val context: Context) : BaseItemAnimator() {
    private val animationTranslationY =
        context.resources.getDimensionPixelSize(R.dimen.grid_6).toFloat()
    private val animationDuration = 300L
    private val animationDelay = 300L

    init {
        interpolator = AccelerateDecelerateInterpolator()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.translationY(holder.itemView.height.toFloat())
        animation.alpha(0f)
        animation.duration = animationDuration
        animation.interpolator = interpolator
        animation.setListener(DefaultRemoveAnimatorListener(holder))
        animation.startDelay = 0
        animation.start()
    }

    /**
     * Sets the start state that animateAddImpl then animates back to zero offset and full opacity.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.translationY = animationTranslationY
        holder.itemView.alpha = 0f
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.translationY(0f)
        animation.alpha(1f)
        animation.duration = animationDuration
        animation.interpolator = interpolator
        animation.setListener(DefaultAddAnimatorListener(holder))
        // Additions wait 300 ms, so removals, which start at once and also take 300 ms, finish
        // first.
        animation.startDelay = animationDelay
        animation.start()
    }
}
