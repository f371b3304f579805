package app.markup

import android.graphics.Rect
import android.util.Log
import androidx.compose.runtime.MutableState
import u2.d_2
import u2.j_2
import v2.k1_2
import v2.m0_2
import v2.n0_2

class AddTextLambda(private val viewModel: MarkupViewModel,
                    private val textInputOpen: MutableState<Boolean>)
                          : (String) -> Unit {
    override fun invoke(newText: String) {
        // Use the current text paint, or create one
        val paint = viewModel.textPaint.value ?: viewModel.createTextPaint()

        val tempBound = u2.g_2.a(d_2.b, j_2.b)
        // toInt truncates toward zero; getTextBounds overwrites the rect right after.
        val relativeBound = Rect(tempBound.a.toInt(),
            tempBound.b.toInt(), tempBound.c.toInt(), tempBound.d.toInt())

        val charArray = newText.toCharArray()
        // Measures the whole string with the chosen paint, relative to a baseline origin at 0,0.
        paint.getTextBounds(charArray, 0, newText.length, relativeBound)

        // Place the text at the center of the known area, if any
        val markupItems = viewModel.markupItems
        val textOffset = viewModel.textOffset
        // Half of textOffset on each axis, e.g. 1000 gives 500; with no textOffset the text sits
        // at 0,0.
        val x = if (textOffset != null) j_2.e(textOffset.a) / 2 else 0f
        val y = if (textOffset != null) j_2.c(textOffset.a) / 2 else 0f

        // Border paint for the text
        val defaultPaint: m0_2 = n0_2.a()
        // Fixed width 10 and color, independent of the chosen stroke width and color.
        defaultPaint.m(10f)
        defaultPaint.l(k1_2.d)
        defaultPaint.a.isAntiAlias = true
        defaultPaint.w(1)
        defaultPaint.u(1)
        defaultPaint.t(1)

        // Center the text
        val newItem = MarkupItem.MarkupText(newText, paint,
            x, y, relativeBound, defaultPaint)
        // The screen sees the new item only after refreshMarkupState below.
        markupItems.add(newItem)

        Log.d("Markup", "onNewTextAdded: ${relativeBound.toShortString()}")

        viewModel.refreshMarkupState()

        // Close the input afterwards
        textInputOpen.value = false
    }
}
