/*
 * Writes each text edit into the form state as a copy carrying the new welcome message, keeping
 * every other field.
 */
package on

import com.gardarel.listings.questionnaire.welcome.LQWelcomeViewModel

class TextChangeHandler(private val viewModel: LQWelcomeViewModel) : (String) -> Unit {
    override fun invoke(updatedText: String) {
        val formStateLiveData = this.viewModel.formStateLiveData
        val value = formStateLiveData.value
        // Edits that arrive before any form state exists are dropped.
        if (value != null) {
            val liveData = this.viewModel.formState
            liveData.value = value.copy(welcomeMessage = updatedText)
        }
    }
}
