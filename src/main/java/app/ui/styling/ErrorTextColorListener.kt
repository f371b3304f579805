package app.ui.styling

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * Layout listener that keeps the text colour of a [TextInputLayout]'s
 * [TextInputLayout.getEditText] and its hint colour in line with the error state
 * on every layout pass.
 */
class ErrorTextColorListener(
    val inputLayout: TextInputLayout,
    val errorColor: Int,
    val textColorStateList: ColorStateList,
    val normalColor: Int,
) : View.OnLayoutChangeListener {
    /**
     * Applies the appropriate text color to [TextInputLayout.getEditText] on every layout pass.
     *
     * When an error message is present the function enforces [errorColor] as a solid `int`
     * color. When there is no error it enforces [textColorStateList] (the full `ColorStateList`).
     * Hint color is kept in sync via [TextInputStyler.applyHintColor] in both branches.
     */
    override fun onLayoutChange(
        v: View,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
        ol: Int,
        ot: Int,
        or: Int,
        ob: Int,
    ) {
        // A blank or whitespace-only error counts as no error. The colours are reapplied on every
        // layout pass.
        val er = inputLayout.getError()
        // When there is no EditText, the text colour is skipped but the hint colour is still
        // updated.
        val et: TextView? = inputLayout.getEditText()
        if (er.isNullOrBlank().not()) {
            // A single int colour applies to every state, so focused or disabled text keeps the
            // error colour.
            et?.setTextColor(errorColor)
            TextInputStyler.applyHintColor(inputLayout, errorColor)
        } else {
            // This restores the per-state colours that the error branch replaced.
            et?.setTextColor(textColorStateList)
            TextInputStyler.applyHintColor(inputLayout, normalColor)
        }
    }
}
