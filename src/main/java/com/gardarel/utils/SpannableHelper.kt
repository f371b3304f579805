/*
 * Builds styled text for TextViews: it colours chosen words, makes part of a sentence a tappable
 * link, or returns a bare click span. Both link helpers work the same way. They attach a
 * ClickableSpan over the whole link string, replace the link text inside the full sentence with
 * the template marker "^1", and then expand the template so the spanned copy takes its place.
 * Last, they set LinkMovementMethod so taps reach the span.
 */
package com.gardarel.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.gardarel.R

/**
 * Only the first occurrence of each word is coloured, because indexOf searches from the start.
 * Words that are not found are skipped. Example: "Read the terms" with ["terms"] colours
 * characters 9 to 14.
 */
fun String.highlightWords(
    context: Context, words: Array<String>,
    color: Int = context.themeColor(R.attr.colorPrimary)
): SpannableString {
    val spannableString = SpannableString(this)

    for (word in words) {
        val start = this.indexOf(word)
        if (start < 0) continue
        val end = start + word.length
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

fun TextView.setTextWithClickableLinkPart(
    fullText: String,
    linkText: SpannableString,
    addUnderLine: Boolean = true,
    @ColorInt linkColor: Int = ContextCompat.getColor(context, R.color.blue_70_dynamic),
    callback: () -> Unit,
) {
    // The span covers all of linkText and is set on the caller's SpannableString itself, so that
    // object carries the link afterwards.
    linkText.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Drops queued clicks on the widget, so tapping the link does not also fire the
                // TextView's own click handler.
                widget.cancelPendingInputEvents()
                callback()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // These assignments run after super, which sets the default link colour and
                // underline, so they override it.
                ds.isUnderlineText = addUnderLine
                ds.color = linkColor
            }
        },
        0,
        linkText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The link part becomes a template placeholder so the spanned link text can be inserted in its place
    val formattedFullText = fullText.replace(linkText.toString(), "^1")

    // expandTemplate keeps the spans of linkText, so every "^1" becomes a styled, clickable copy.
    // If fullText does not contain linkText, no marker exists and the link does not appear.
    text = TextUtils.expandTemplate(formattedFullText, linkText)
    // Without LinkMovementMethod, touches never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Unlike the TextView variant, the link is always underlined and keeps the paint's default link
 * colour.
 */
fun CheckBox.addClickableLink(fullText: String, linkText: SpannableString, callback: () -> Unit) {
    linkText.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.cancelPendingInputEvents()
                callback()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        },
        0,
        linkText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The link part becomes a template placeholder so the spanned link text can be inserted in its place
    val formattedFullText = fullText.replace(linkText.toString(), "^1")

    text = TextUtils.expandTemplate(formattedFullText, linkText)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The span is returned unattached for the caller to set. It does not cancel pending input events,
 * and it is not underlined unless asked.
 */
fun clickableSpan(addUnderLine: Boolean = false, clickAction: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(textView: View) {
            clickAction()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = addUnderLine
        }
    }
}
