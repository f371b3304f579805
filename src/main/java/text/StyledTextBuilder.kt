package text

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Text built piece by piece, each piece carrying its own spans.
 */
class StyledTextBuilder(text: CharSequence, vararg spans: Any) : SpannableStringBuilder() {
    init {
        append(text, *spans)
    }

    fun append(text: CharSequence, vararg spans: Any): StyledTextBuilder {
        val start = length
        super.append(text)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }
}
