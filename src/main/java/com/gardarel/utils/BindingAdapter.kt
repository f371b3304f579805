/*
 * Data binding adapters mapping layout attributes to text, visibility, enabled state, alpha and
 * TextInputLayout errors; null, zero or blank inputs clear the text or error instead of leaving
 * old content behind.
 */
package com.gardarel.utils

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("textResId")
fun textResourceId(textView: TextView, stringRes: Int?) {
    // setText returns Unit, so the let chain is non-null whenever a usable id exists and run
    // executes only for null or 0.
    stringRes?.takeIf { it != 0 }?.let {
        textView.setText(it)
    } ?: run {
        textView.text = ""
    }
}

@BindingAdapter("textResOrGone")
fun textResourceOrGone(textView: TextView, stringRes: Int?) {
    stringRes?.takeIf { it != 0 }?.let {
        textView.isVisible = true
        textView.setText(it)
    } ?: run {
        textView.isGone = true
        textView.text = ""
    }
}

@BindingAdapter("textOrGone")
fun textOrGoneBinding(textView: TextView, text: String?) {
    textView.textOrGone(text)
}

fun TextView.textOrGone(text: String?) {
    // Blank counts as empty here, so a string of spaces hides the view just like null.
    if (text.isNullOrBlank()) {
        this.isGone = true
        this.text = ""
    } else {
        this.isVisible = true
        this.text = text
    }
}

@BindingAdapter("disableIfTrue")
fun disableIfTrue(view: View, disable: Boolean) {
    view.isEnabled = !disable
}

@BindingAdapter("enableIfTrue")
fun enableIfTrue(view: View, enable: Boolean) {
    view.isEnabled = enable
}

@BindingAdapter("semiTransIfTrue")
fun semiTransIfTrue(view: View, shouldSemiTrans: Boolean?) {
    // Null is treated like false and leaves the view fully opaque.
    view.alpha = if (shouldSemiTrans == true) .5f else 1f
}

@BindingAdapter("showErrorIfNotBlank")
fun showErrorIfNotBlank(textInputLayout: TextInputLayout, error: String?) {
    // Both the message and the error state are reset, so a previously shown error disappears once
    // the value becomes blank.
    if (error.isNullOrBlank()) {
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = false
    } else {
        textInputLayout.error = error
    }
}

@BindingAdapter("showErrorIfNotBlank")
fun showErrorIfNotBlank(textInputLayout: TextInputLayout, errorRes: Int?) {
    // A null resource id passes null through and clears the error via the string overload.
    showErrorIfNotBlank(textInputLayout, errorRes?.let { textInputLayout.resources.getString(it) })
}

@BindingAdapter("visibleIfTrue")
fun visibleIfTrue(view: View, isVisible: Boolean) {
    view.isVisible = isVisible
}

@BindingAdapter("hideIfTrue")
fun hideIfTrue(view: View, hide: Boolean) {
    // With androidx isVisible, false means GONE, so true removes the view from layout rather than
    // leaving a blank space.
    view.isVisible = !hide
}

@BindingAdapter("goneIfTrue")
fun goneIfTrue(view: View, hide: Boolean) {
    view.isGone = hide
}
