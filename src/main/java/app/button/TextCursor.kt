/*
 * Walks text one visible character at a time, using a layout result to measure glyph widths and
 * accumulating the typed string and horizontal offset.
 */
package app.button

import androidx.compose.ui.text.TextLayoutResult

class TextCursor(
    val text: String,
    val measurer: TextLayoutResult,
    val charPosition: (index: Int) -> Int
) {
    var index = 0

    var typed = ""

    var offset = 0f

    var cachedWidth: Float? = null

    /**
     * Measures first so that index has already skipped past any zero-width characters before the
     * next character is read.
     */
    fun appendNextChar() {
        val width = measureNextChar()
        val nextCharIdx = charPosition(typed.length + index)
        typed += text[nextCharIdx]
        offset += width
        cachedWidth = null
    }

    fun measureNextChar(): Float {
        cachedWidth?.let {
            return it
        }

        var startChar: Float
        var endChar: Float

        // Decremented first so that the pre-increment in the loop rechecks the current position.
        index--
        do {
            index++
            val idx = charPosition(typed.length + index)
            val metrics = measurer.getBoundingBox(idx)
            // Zero-width characters report a box ending at 0; move on to the next character.
            startChar = metrics.left
            endChar = metrics.right
        } while (endChar == 0f)

        // Cached until the next append, so repeated calls skip the layout lookup.
        cachedWidth = endChar - startChar
        return endChar - startChar
    }
}
