/*
 * Decides whether an incoming bundle reaches the restrictions view model's bundleEvents. The
 * bundle is forwarded when no bundle is stored yet. It is also forwarded when the disallowed
 * vehicle types, storage type, width or length differ from the values the model holds.
 */
package app.listings.restrictions

import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment
import com.gardarel.repositories.network.listing.LQDataBundle

class BundleUpdateHandler(private val fragment: LQRestrictionsFragment) : (LQDataBundle) -> Unit {
    override fun invoke(bundle: LQDataBundle) {
        LQRestrictionsFragment.DEFAULT_FLAG
        val vm = fragment.restrictionsViewModel
        val prev = vm.bundleData.value
        if (prev != null) {
            val incomingDisallowed = bundle.lqState.disallowedVehicleTypes.toSet()
            // The set comparison ignores order and duplicates. A missing previous lqState gives
            // null, which never equals the incoming set, so the bundle is pushed.
            val prevDisallowed = prev.lqState?.disallowedVehicleTypes?.toSet()

            // Only push the bundle when a restriction-relevant field differs
            if (incomingDisallowed != prevDisallowed ||
                bundle.lqState.storageType != vm.storageType ||
                bundle.lqState.width != vm.width ||
                bundle.lqState.length != vm.length) {
                vm.bundleEvents.value = bundle
            }
        } else {
            vm.bundleEvents.value = bundle
        }
    }
}
