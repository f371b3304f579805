/*
 * Copies the quick move-in flag from an incoming bundle's state into the questionnaire view
 * model's draft and rebuilds its variations from that state; a null bundle does nothing.
 */
package valrebex

import app.dialog.ValreBexMetadataUpdater
import com.gardarel.listings.questionnaire.valrebex.LQValreBexFragment
import com.gardarel.repositories.network.listing.LQDataBundle

internal class LQStateUpdateLambda(private val fragment: LQValreBexFragment) :
    Function1<LQDataBundle?, Unit> {
    override fun invoke(p1: LQDataBundle?) {
        if (p1 != null) {
            val vm = fragment.questionnaireViewModel
            val newState = p1.lqState
            val oldState = vm.localDraft.value
            // Propagate only when the flag actually changed.
            if (oldState?.enableQuickMoveIn != newState.enableQuickMoveIn) {
                // If localDraft holds null, the safe call yields null and null is written, while
                // updateVariations still runs; e.g. null versus false counts as a change.
                vm.localDraftLiveData.value =
                    oldState?.copy(enableQuickMoveIn = newState.enableQuickMoveIn)
                vm.updateVariations(ValreBexMetadataUpdater(newState))
            }
        }
    }
}
