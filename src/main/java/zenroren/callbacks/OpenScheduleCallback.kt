/*
 * Opens the start date picker by posting a LaunchDatePicker event seeded with the reservation's
 * start date and its minimum and maximum bounds.
 */
package zenroren.callbacks

import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.zenroren.TimeStepViewModel
import org.joda.time.DateTime

class OpenScheduleCallback(private val viewModel: TimeStepViewModel, private val checkout: ReservationCheckoutState) : Function0<Unit> {
    override fun invoke() {
        // Fall back to now when no start date has been chosen yet
        val startDate = checkout.startDate ?: DateTime()
        // This callback stores a picked date as the state's start date when it differs.
        val onStartDateEntered = StartTimeCallback(viewModel)
        viewModel.events.value = TimeStepViewModel.ViewEvent.LaunchDatePicker(
            startDate,
            checkout.minStartDate,
            checkout.maxStartDate,
            onStartDateEntered,
        )
    }
}
