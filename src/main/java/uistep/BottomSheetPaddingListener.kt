/*
 * On each layout change, takes the sheet's bottom edge from the owner's binding, gives that value
 * to the bottom sheet behavior, and makes it the content view's bottom padding while left, top and
 * right padding stay as they were.
 */
package uistep

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetPaddingListener(
    private val owner: ComponentHost,
    private val behavior: BottomSheetBehavior<*>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        p0: View?,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int,
    ) {
        val height = owner.binding.sheet.bottom
        behavior.I(height)
        behavior.n = height

        val content = owner.binding.content
        content.setPadding(
            content.paddingLeft,
            content.paddingTop,
            content.paddingRight,
            height
        )
    }
}
