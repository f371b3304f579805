/*
 * Callable that, when the confirmation-code component's nullable d value is present, applies it to
 * the TextInputLayout through TextInputStyler; otherwise does nothing.
 */
package app.imagefactory

import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import app.ui.styling.TextInputStyler

class ConfirmationCodeStyler(
  val confirmationCode: UiComponent.InputConfirmationCode,
  val inputLayout: TextInputLayout,
) : (() -> Unit) {
  override operator fun invoke() {
    confirmationCode.d?.let { style ->
      TextInputStyler.apply(inputLayout, style)
    }
  }
}
