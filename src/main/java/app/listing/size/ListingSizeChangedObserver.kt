package app.listing.size

import app.listing.repository.LQState
import app.listing.variation.TitleModel
import app.listing.variation.VehicleModel
import com.gardarel.listings.questionnaire.size.LQSizeFragment

class ListingSizeChangedObserver(private val owner: LQSizeFragment) : (LQState?) -> Unit {
    override fun invoke(updatedState: LQState?) {
        if (updatedState == null) return
        with(owner.getQuestionnaireViewModel()) {
            // Acts only when a dimension differs from the current state. If the current state is
            // null, the comparisons usually differ, the draft becomes null, and variations are
            // still mapped.
            if (currentStateLiveData.value?.length != updatedState.length ||
                currentStateLiveData.value?.width != updatedState.width ||
                currentStateLiveData.value?.height != updatedState.height
            ) {
                localDraftLiveData.value =
                    currentStateLiveData.value?.copy(
                        length = updatedState.length,
                        width = updatedState.width,
                        height = updatedState.height
                    )
                mapVariations(TitleModel(updatedState))
                mapVariations(VehicleModel(updatedState))
            }
        }
    }
}
