/*
 * Copies the features of each non-null LQState into the questionnaire draft and refreshes both
 * variation sets, but only when they differ from the draft's current features.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.CynoMexFragment
import app.listing.repository.LQState
import listingupdates.EarningsViewModel
import app.dialog.VariationTagsLambda

class FeatureDataObserver(private val fragment: CynoMexFragment) : (LQState?) -> Unit {
    override fun invoke(featureData: LQState?) {
        if (featureData != null) {
            with(fragment.questionnaireViewModel) {
                val currentState = localDraft.value

                // Equal feature lists are skipped, so the draft is not rewritten and neither
                // variation update runs again for that emission.
                if (currentState?.features != featureData.features) {
                    localDraftLiveData.value = localDraft.value?.copy(features = featureData.features)
                    updateVariations(EarningsViewModel(featureData))
                    updateVariations(VariationTagsLambda(featureData))
                }
            }
        }
    }
}
