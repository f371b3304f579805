package on

import app.dialog.ListingVariationTextUpdater
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

class StateObserver(private val fragment: LQWelcomeFragment) : (LQState?) -> Unit {
    override fun invoke(state: LQState?) {
        val value = state
        // A null state is ignored, leaving the shared draft untouched.
        if (value != null) {
            val sharedViewModel = this.fragment.sharedViewModel
            val current = sharedViewModel.stateLiveData.d() as LQState?
            // Only push the message to the shared draft when it actually changed
            if (value.welcomeMessage != current?.welcomeMessage) {
                val localDraft = sharedViewModel.localDraftLiveData
                val draft = localDraft.d()
                // With no local draft, the safe-call yields null, which is still posted.
                // Variations are remapped only with a changed message.
                localDraft.l(draft?.copy(welcomeMessage = value.welcomeMessage))
                sharedViewModel.mapVariations(ListingVariationTextUpdater(value))
            }
        }
    }
}
