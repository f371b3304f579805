/*
 * Copies new dimensions from a repository state into the questionnaire's local draft and then
 * refreshes the title and max-guest variations. It does this only when length, width or height
 * differs from the draft.
 */
package app.listing.size

import app.listing.repository.LQState
import app.listing.variation.TitleModel
import app.dialog.MaxGuestsMetadataUpdater
import com.gardarel.listings.questionnaire.size.LQSizeFragment

class ListingSizeChangedObserver(private val owner: LQSizeFragment) : (LQState?) -> Unit {
    override fun invoke(updatedState: LQState?) {
        if (updatedState == null) return
        with(owner.questionnaireViewModel) {
            // With no draft, each comparison is null against a dimension, so any non-null
            // dimension counts as a change and the draft stays null.
            if (localDraft.value?.length != updatedState.length ||
                localDraft.value?.width != updatedState.width ||
                localDraft.value?.height != updatedState.height
            ) {
                localDraftLiveData.value =
                    localDraft.value?.copy(
                        length = updatedState.length,
                        width = updatedState.width,
                        height = updatedState.height
                    )
                updateVariations(TitleModel(updatedState))
                updateVariations(MaxGuestsMetadataUpdater(updatedState))
            }
        }
    }
}
