package app.ui.styling

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * Layout listener that reapplies the box background colour of a [TextInputLayout]
 * on every layout pass.
 */
class BoxBackgroundListener(
    val inputLayout: TextInputLayout,
    val boxBackgroundColor: Int,
    val focusedColor: Int,
    val unfocusedColor: Int,
    val disabledColor: Int,
) : View.OnLayoutChangeListener {
    /**
     * Re-applies the box background colour whenever a layout occurs.
     *
     * **Error path**: when [TextInputLayout.getError] holds a non-blank message,
     * [boxBackgroundColor] is set as the box background colour.
     *
     * **Otherwise**: the call delegates to [TextInputStyler.applyBoxColors] with the
     * current focus state and the focused, unfocused and disabled colours.
     */
    override fun onLayoutChange(
        v: View, l: Int, t: Int, r: Int, b: Int,
        ol: Int, ot: Int, or: Int, ob: Int,
    ) {
        val currentError = inputLayout.getError()
        // A whitespace-only error counts as no error. This runs on every layout pass, so a box
        // colour set elsewhere is overwritten after the next layout.
        if (currentError.isNullOrBlank().not()) {
            inputLayout.setBoxBackgroundColor(boxBackgroundColor)
        } else {
            // Focus is read at layout time.
            TextInputStyler.applyBoxColors(
                inputLayout,
                inputLayout.hasFocus(),
                focusedColor,
                unfocusedColor,
                disabledColor,
            )
        }
    }
}
