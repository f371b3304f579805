/*
 * Data-binding helpers that map booleans and string resource ids onto view state. The text
 * adapters treat a null or zero id as no text.
 */
package animation

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/**
 * Sets the view's enabled state to the negation of [isViewEnabled]
 */
fun setViewEnabled(view: View, isViewEnabled: Boolean) {
    view.isEnabled = !isViewEnabled
}

/**
 * When setting this property, the [isButtonVisible] parameter will be passed in to a negated boolean.
 * i.e. true -> false  AND  false -> true
 */
fun setButtonVisible(view: Button, isButtonVisible: Boolean) {
    view.visibility = if (isButtonVisible.not()) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["checked"])
fun View.setViewAlphaForChecked(inTrialElectiveSelected: Boolean?) {
    // Only an explicit true dims the view to half opacity; false and null both restore full
    // opacity.
    alpha = if (inTrialElectiveSelected == true) 0.5f else 1f
}

@BindingAdapter("error")
fun setInputError(textInputLayout: TextInputLayout, @StringRes error: Int?) {
    // A null id gives null text, which the next check treats the same as a blank string.
    val errorText = error?.let { textInputLayout.resources.getString(error) }
    if(errorText.isNullOrBlank()) {
        textInputLayout.error = null
        // Besides clearing the message, turning off error mode drops the layout's error view
        // entirely.
        textInputLayout.isErrorEnabled = false
    } else {
        textInputLayout.error = errorText
    }
}

@BindingAdapter("android:text")
fun setTextResource(textView: TextView, @StringRes textResource: Int?) {
    // Zero is treated like null because 0 is never a valid resource id; both clear the text to an
    // empty string.
    if (textResource != null && textResource != 0) textView.setText(textResource) else textView.text = ""
}

/**
 * Binds the same attribute as setTextResource but for MaterialTextView, and also hides the view
 * whenever there is no text.
 */
@BindingAdapter("android:text")
fun setTextResourceVisible(textView: MaterialTextView, @StringRes textResource: Int?) {
    if (textResource != null && textResource != 0) {
        textView.setText(textResource)
        textView.isVisible = true
    } else {
        textView.text = ""
        textView.isVisible = false
    }
}

fun setViewVisible(view: View, isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}
