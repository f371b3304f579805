/*
 * Sets the time step view model's event to Idle, replacing any pending event.
 */
package zenroren.callbacks

import com.gardarel.checkout.zenroren.TimeStepViewModel

class ResetEventCallback(private val viewModel: TimeStepViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.events.value = TimeStepViewModel.ViewEvent.Idle
    }
}
