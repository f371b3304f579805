/*
 * Callback that merges the storage answers of a non-null draft into the shared local draft, then
 * updates the variations with both the field copier and the metadata updater.
 */
package app.listing3

import app.dialog.ListingVariationMetadataUpdater
import app.dialog.VariationCopyLambda
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class ListingUpdateLambda(
    private val fragment: LQTypeFragment
) : ((LQState?) -> Unit) {
    override fun invoke(draft: LQState?) {
        draft?.let {
            fragment.viewModel.run {
                when {
                    // Returns early only when all five fields match; with no local draft, a
                    // comparison holds only if the draft's field is null too.
                    localDraftLiveData.value?.canStoreVehicle == it.canStoreVehicle &&
                            localDraftLiveData.value?.canStoreItems == it.canStoreItems &&
                            localDraftLiveData.value?.exposureParamValue == it.exposureParamValue &&
                            localDraftLiveData.value?.storageType == it.storageType &&
                            localDraftLiveData.value?.otherStorageTypeName == it.otherStorageTypeName -> return@run
                }

                // With no local draft, copy yields null and the value stays null, while the
                // variation updates below still run.
                localDraftLiveData.value = localDraftLiveData.value?.copy(
                    canStoreVehicle = it.canStoreVehicle,
                    canStoreItems = it.canStoreItems,
                    exposureParamValue = it.exposureParamValue,
                    otherStorageTypeName = it.otherStorageTypeName,
                    storageType = it.storageType
                )

                // The field copy runs before the metadata update, and both read the incoming
                // draft, not the merged local one.
                updateVariations(VariationCopyLambda(it))
                updateVariations(ListingVariationMetadataUpdater(it))
            }
        }
    }
}
