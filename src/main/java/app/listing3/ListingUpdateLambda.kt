package app.listing3

import app.dialog.ListingVariationMetadataUpdater
import app.dialog.VariationCopyLambda
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class ListingUpdateLambda(
    private val fragment: LQTypeFragment
) : ((LQState?) -> Unit) {
    override fun invoke(draft: LQState?) {
        // A null draft is ignored entirely.
        draft?.let {
            fragment.viewModel.run {
                when {
                    // Skip when all five storage fields already match; return@run leaves the draft
                    // and variations untouched.
                    currentDraftLiveData.value?.canStoreVehicle == it.canStoreVehicle &&
                            currentDraftLiveData.value?.canStoreItems == it.canStoreItems &&
                            currentDraftLiveData.value?.exposureParamValue == it.exposureParamValue &&
                            currentDraftLiveData.value?.storageType == it.storageType &&
                            currentDraftLiveData.value?.otherStorageTypeName == it.otherStorageTypeName -> return@run
                }

                // With no current draft, copy yields null and the local draft becomes null.
                localDraftLiveData.value = currentDraftLiveData.value?.copy(
                    canStoreVehicle = it.canStoreVehicle,
                    canStoreItems = it.canStoreItems,
                    exposureParamValue = it.exposureParamValue,
                    otherStorageTypeName = it.otherStorageTypeName,
                    storageType = it.storageType
                )

                // Variation fields are copied first, then the metadata is updated from the same
                // draft.
                mapVariations(VariationCopyLambda(it))
                mapVariations(ListingVariationMetadataUpdater(it))
            }
        }
    }
}
