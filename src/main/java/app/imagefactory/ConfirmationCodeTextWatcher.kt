/*
 * Reacts to text typed into a confirmation code spread across several EditTexts. Input at least as
 * long as the field count fills the fields with one character each, taken from the tail. Shorter
 * multi-character input is cut back to one character in firstText. A single character or empty
 * input moves focus, or, when no next field is given, calls confirmationCode.g.a_6() and hides the
 * keyboard. Every call ends by passing the layout state to confirmationCode.f.c.
 */
package app.imagefactory

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.activity.findActivity
import app.ui.bindings.ConfirmationHolder
import app.ui.views.LayoutHelper
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

/**
 * Text watcher for a ConfirmationCode.
 */
class ConfirmationCodeTextWatcher(
    val editTexts: List<EditText?>,
    val firstText: EditText,
    val secondText: EditText?,
    val thirdText: EditText?,
    val confirmationCode: UiComponent.InputConfirmationCode,
    val binding: ConfirmationHolder
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Example: with 4 fields and text "123456", field i gets text[2 + i], so the fields read
        // 3, 4, 5, 6.
        if (text.length >= editTexts.size) {
            if (text.length >= editTexts.size) {
                for (i in editTexts.indices) {
                    editTexts[i]?.setText(
                        text[text.length - editTexts.size + i].toString()
                    )
                }
            }
        } else if (text.length > 1) {
            // This keeps the newly typed character. Typing 7 before an existing 5 gives "75" with
            // the cursor at 1, so the first character is kept. Typing it after gives "57" with the
            // cursor at 2, so the last is kept.
            if (firstText.selectionStart == 1) {
                firstText.setText(text.first().toString())
            } else {
                firstText.setText(text.last().toString())
            }
        } else {
            if (text.isBlank() && secondText != null) {
                secondText.requestFocus()
            } else if (text.isNotBlank() && thirdText != null) {
                thirdText.requestFocus()
            } else if (text.isNotBlank()) {
                confirmationCode.g.a_6()

                // The keyboard is hidden using the window token of the activity's focused view.
                // This is skipped silently if the context, activity, focus or service is missing.
                binding
                    .inputLayout
                    .editText
                    ?.context
                    ?.let { context ->
                        context.findActivity()
                            ?.currentFocus
                            ?.let { view ->
                                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                                    ?.hideSoftInputFromWindow(view.windowToken, 0)
                            }
                    }

                binding.inputLayout.editText?.clearFocus()
            }
        }

        // This runs after every branch above, including the paste-fill and focus-only cases.
        confirmationCode.f.c(LayoutHelper.readState(binding.root))
    }
}
