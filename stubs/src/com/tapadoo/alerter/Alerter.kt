// Stand-in for Tapadoo's Alerter (com.tapadoo.android:alerter is not served from Maven Central): it shows the given
// layout at the top of the activity's window for the set time, then removes it and calls the hide listener.
// In the layout, the views tagged "title", "text" and "icon" take the title, text and icon.
package com.tapadoo.alerter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class Alerter private constructor(private val activity: Activity, private val layout: View) {
    private val alert = FrameLayout(activity).apply { addView(layout) }
    private val handler = Handler(Looper.getMainLooper())
    private var duration = 3000L
    private var onHideListener: OnHideAlertListener? = null

    fun getLayoutContainer(): View? = layout

    fun setBackgroundColorInt(color: Int) = apply { alert.setBackgroundColor(color) }

    fun setDuration(milliseconds: Long) = apply { duration = milliseconds }

    /**
     * Taps hide the alert only after setDismissable(true) here, while the library's Alerter is
     * dismissable by default.
     */
    fun setDismissable(dismissable: Boolean) = apply {
        alert.setOnClickListener(if (dismissable) View.OnClickListener { hide() } else null)
    }

    fun setOnHideListener(listener: OnHideAlertListener) = apply { onHideListener = listener }

    fun setTitle(title: CharSequence) = apply { textView("title")?.text = title }

    fun setText(text: CharSequence) = apply { textView("text")?.text = text }

    fun setTitleAppearance(textAppearance: Int) = apply { textView("title")?.setTextAppearance(textAppearance) }

    fun setTextAppearance(textAppearance: Int) = apply { textView("text")?.setTextAppearance(textAppearance) }

    fun setIcon(iconId: Int) = apply { icon()?.setImageResource(iconId) }

    fun setIconColorFilter(color: Int) = apply { icon()?.setColorFilter(color) }

    fun enableIconPulse(pulse: Boolean) = apply {
        val icon = icon() ?: return@apply
        if (pulse) {
            icon.startAnimation(AlphaAnimation(1f, 0.4f).apply {
                duration = 500
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        } else {
            icon.clearAnimation()
        }
    }

    fun show(): Alerter {
        val decor = activity.window.decorView as ViewGroup
        // The alert appears at once at the top of the decor view, without the slide-in animation
        // that the library's Alerter plays when it shows.
        decor.addView(alert, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        handler.postDelayed({ hide() }, duration)
        return this
    }

    fun hide() {
        handler.removeCallbacksAndMessages(null)
        val parent = alert.parent as? ViewGroup ?: return
        parent.removeView(alert)
        onHideListener?.onHide()
    }

    private fun textView(tag: String) = layout.findViewWithTag<TextView>(tag)

    private fun icon() = layout.findViewWithTag<ImageView>("icon")

    companion object {
        @JvmStatic
        fun create(activity: Activity, layoutId: Int): Alerter =
            Alerter(activity, LayoutInflater.from(activity).inflate(layoutId, FrameLayout(activity), false))
    }
}
