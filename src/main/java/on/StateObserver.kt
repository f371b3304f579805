/*
 * Copies a changed welcome message from the welcome form state into the shared view model's local
 * draft, then updates listing variations from that state. It compares against localDraft but
 * writes localDraftLiveData.
 */
package on

import app.dialog.ListingVariationTextUpdater
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

class StateObserver(private val fragment: LQWelcomeFragment) : (LQState?) -> Unit {
    override fun invoke(state: LQState?) {
        val value = state
        // Null states are ignored entirely.
        if (value != null) {
            val sharedViewModel = this.fragment.sharedViewModel
            val current = sharedViewModel.localDraft.value
            // Only push the message to the shared draft when it actually changed
            if (value.welcomeMessage != current?.welcomeMessage) {
                val localDraft = sharedViewModel.localDraftLiveData
                val draft = localDraft.value
                // When the draft is null, the safe-call copy yields null, so the draft stays null.
                localDraft.value = draft?.copy(welcomeMessage = value.welcomeMessage)
                // This runs whenever the message changed, even if the draft was null.
                sharedViewModel.updateVariations(ListingVariationTextUpdater(value))
            }
        }
    }
}
