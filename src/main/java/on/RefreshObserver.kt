/*
 * Calls onSaveAndExitClicked on the shared view model for every emission, whatever its boolean
 * value.
 */
package on

import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

class RefreshObserver(private val fragment: LQWelcomeFragment) : (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        this.fragment.sharedViewModel.onSaveAndExitClicked()
    }
}
