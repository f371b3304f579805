/*
 * Callable styling the DateField's error label through TextViewStyler with b().b() of the date's d
 * value, skipped entirely when that is null.
 */
package app.imagefactory

import bindings.DateField
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import app.ui.styling.TextViewStyler

class DateErrorLabelStyler(
  val date: UiComponent.InputDate,
  val binding: DateField,
) : (() -> Unit) {
  override operator fun invoke() {
    date.d?.let { day ->
      TextViewStyler.apply(
        binding.errorLabel,
        day
          .b()
          .b(),
      )
    }
  }
}
