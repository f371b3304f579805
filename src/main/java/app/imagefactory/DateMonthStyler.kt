/*
 * Callable styling the DateField's month selector through SelectStyler with b() of the date's d
 * value, doing nothing when null.
 */
package app.imagefactory

import bindings.DateField
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import styling.SelectStyler

class DateMonthStyler(
  val date: UiComponent.InputDate,
  val binding: DateField,
) : (() -> Unit) {
  override operator fun invoke() {
    date.d?.let { day ->
      SelectStyler.apply(
        binding.month,
        day
          .b(),
      )
    }
  }
}
