/*
 * Exposes the layout width of the indicator's i view as a float property: a reads it, and h
 * truncates the value and writes it back.
 */
package app.ui.dots

import a6.c_2
import android.view.View
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

internal class DotWidthProperty(
    private val dotsIndicator: WormDotsIndicator
) : c_2<View>() {

    override fun a(`object`: View): Float {
        return dotsIndicator.i!!.layoutParams.width.toFloat()
    }

    override fun h(value: Float, `object`: View) {
        dotsIndicator.i!!.layoutParams.width = value.toInt()
        // Changing layoutParams alone does not remeasure the view.
        dotsIndicator.i!!.requestLayout()
    }
}
