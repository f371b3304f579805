/*
 * Callable styling the DateField's day input through TextInputStyler with d() of the date's d
 * value, doing nothing when that is null.
 */
package app.imagefactory

import bindings.DateField
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import app.ui.styling.TextInputStyler

class DateDayStyler(
  val date: UiComponent.InputDate,
  val binding: DateField,
) : (() -> Unit) {
  override operator fun invoke() {
    date.d?.let { day ->
      TextInputStyler.apply(
        binding.day,
        day
          .d(),
      )
    }
  }
}
