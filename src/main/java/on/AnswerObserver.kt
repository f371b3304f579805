/*
 * Pushes each incoming LQState into the welcome view model's form state. It reads
 * formStateLiveData and writes formState. A write happens when no state exists yet, or when the
 * welcome message differs from the current one.
 */
package on

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

class AnswerObserver(private val fragment: LQWelcomeFragment) : (LQState) -> Unit {
    override fun invoke(value: LQState) {
        val viewModel = this.fragment.welcomeViewModel
        val formStateLiveData = viewModel.formStateLiveData
        val current = formStateLiveData.value
        val liveData = viewModel.formState
        // With no current state the incoming value is always written. Otherwise an equal message
        // leaves formState untouched.
        if (current == null) {
            liveData.value = value
        } else {
            val currentState = formStateLiveData.value
            val currentMessage = currentState?.welcomeMessage
            if (value.welcomeMessage != currentMessage) {
                liveData.value = value
            }
        }
    }
}
