/*
 * Extension helpers on View for snackbars, the soft keyboard, visibility, height and a shake
 * animation. Each one acts on its receiver at once and keeps no state.
 */
package com.dranebex.ui.utils.extensions

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar
import com.dranebex.ui.R

fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

fun View.showKeyboard() {
    // The keyboard is only requested when the view actually took focus; otherwise nothing happens.
    if (this.requestFocus()) {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.forceShowKeyboard() {
    if (this.requestFocus()) {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Unlike showKeyboard, this uses toggleSoftInput with the forced flag, asking for the
        // keyboard even where an implicit request may be ignored.
        imm.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, and flag 0 means no extra hide conditions.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.setViewHeight(value: Int) {
    // Only changes the layout params, so the new height, in pixels or a LayoutParams constant,
    // applies on a later layout pass.
    this.layoutParams.height = value
}

fun View.remove() {
    // GONE releases the view's layout space, unlike hide, which keeps it.
    this.visibility = View.GONE
}

fun View.hide() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.shake() {
    val animation = AnimationUtils.loadAnimation(context, R.anim.kus_shake)
    startAnimation(animation)
}
