/*
 * Puts a fixed duration string into the time step view model's state by copying the current state,
 * and does nothing when the duration already matches or no state exists.
 */
package zenroren.callbacks

import com.gardarel.checkout.zenroren.TimeStepViewModel

class DurationUpdateCallback(private val viewModel: TimeStepViewModel, private val duration: String) : Function0<Unit> {
    override fun invoke() {
        val state = viewModel.state
        if (state.value?.rentalDuration != duration) {
            val current = state.value
            if (current != null) {
                state.value = current.copy(rentalDuration = duration)
            }
        }
    }
}
