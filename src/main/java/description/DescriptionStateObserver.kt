/*
 * Mirrors the description's summary into the shared questionnaire view model. For a non-null state
 * whose summary differs from the local draft's, it writes the summary into localDraft and passes
 * the state to updateVariations.
 */
package description

import com.gardarel.app.dialog.ItemsModel
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment

internal class DescriptionStateObserver(
    private val fragment: LQDescriptionFragment
) : (LQState?) -> Unit {
    public override fun invoke(s: LQState?) {
        if (s != null) {
            val sharedViewModel: ListingQuestionnaireViewModel = fragment.sharedViewModel
            val state: LQState? = sharedViewModel.localDraft.getValue()
            // When localDraft is null, a non-null summary counts as changed, so null is written
            // back and updateVariations still runs.
            if (state?.summary != s.summary) {
                val currentLocalDraft: LQState? = sharedViewModel.localDraft.getValue()
                sharedViewModel.localDraftLiveData.setValue(
                    if (currentLocalDraft != null) currentLocalDraft.copy(summary = s.summary) else null
                )
                sharedViewModel.updateVariations(ItemsModel(s))
            }
        }
    }

}
