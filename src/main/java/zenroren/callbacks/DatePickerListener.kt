package zenroren.callbacks

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.gardarel.checkout.zenroren.TimeStepViewModel
import org.joda.time.LocalDate

/**
 * Reports the picked calendar day as the start date, at the start of the local day. monthOfYear 0
 * becomes month 1.
 */
class DatePickerListener(private val event: TimeStepViewModel.ViewEvent.LaunchDatePicker) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based
        event.onEnteredStartDate(LocalDate(year, monthOfYear + 1, dayOfMonth).toDateTimeAtStartOfDay())
    }
}
