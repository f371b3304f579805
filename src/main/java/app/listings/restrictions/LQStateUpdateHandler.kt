/*
 * Syncs the questionnaire's local draft with the restrictions in a remote bundle, and ignores null
 * bundles. When canStoreItems or vehicleTypeNames differ, the draft takes the remote canStoreItems
 * and disallowedVehicleTypes. updateVariations then receives an LqStateChanged.
 */
package app.listings.restrictions

import app.dialog.LqStateChanged
import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment
import com.gardarel.repositories.network.listing.LQDataBundle

class LQStateUpdateHandler(private val fragment: LQRestrictionsFragment) : (LQDataBundle?) -> Unit {
    override fun invoke(it: LQDataBundle?) {
        LQRestrictionsFragment.DEFAULT_FLAG
        it?.run {
            val vm = fragment.questionnaireViewModel
            val remote = lqState
            val local = vm.localDraft.value
            if (local?.canStoreItems != remote.canStoreItems ||
                local?.vehicleTypeNames != remote.vehicleTypeNames) {
                // With no local draft the copy is null, so null is written while updateVariations
                // still runs.
                vm.localDraftLiveData.value = local?.copy(
                    canStoreItems = remote.canStoreItems,
                    disallowedVehicleTypes = remote.disallowedVehicleTypes
                )
                vm.updateVariations(LqStateChanged(remote))
            }
        }
    }
}
