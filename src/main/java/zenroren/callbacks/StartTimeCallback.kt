/*
 * Stores a chosen DateTime as the time step state's start date by copying the current state, so a
 * null state stays null.
 */
package zenroren.callbacks

import com.gardarel.checkout.zenroren.TimeStepViewModel
import org.joda.time.DateTime

class StartTimeCallback(private val viewModel: TimeStepViewModel) : Function1<DateTime, Unit> {
    override fun invoke(time: DateTime) {
        val state = viewModel.state
        val current = state.value
        if (current?.startDate != time) {
            state.value = current?.copy(startDate = time)
        }
    }
}
