// Stand-in for Spanny (com.binaryfork.spanny, not served from Maven Central): a SpannableStringBuilder whose text is
// given together with the spans that cover it.
package com.binaryfork.spanny

import android.text.Spanned
import android.text.SpannableStringBuilder

class Spanny(text: CharSequence, vararg spans: Any) : SpannableStringBuilder() {

    init {
        append(text, *spans)
    }

    /** Appends [text] with each of [spans] set over the appended part. */
    fun append(text: CharSequence, vararg spans: Any): Spanny {
        val start = length
        super.append(text)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    /** Appends [text] with no span, keeping the builder a Spanny for the calls that follow. */
    override fun append(text: CharSequence?): Spanny {
        super.append(text)
        return this
    }

    /** Sets a span from [getSpan] over each place where [text] occurs. */
    fun findAndSpan(text: CharSequence, getSpan: () -> Any): Spanny {
        var start = indexOf(text.toString())
        while (start >= 0 && text.isNotEmpty()) {
            setSpan(getSpan(), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = indexOf(text.toString(), start + text.length)
        }
        return this
    }
}
