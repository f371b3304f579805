/*
 * Applies a tap on one vehicle option to the disallowed list. If the option's key is among the
 * state's vehicleTypeNames, matching entries are removed; otherwise the option is appended. The
 * resulting list is deduplicated by key and published as a new bundle.
 */
package app.listings.restrictions

import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel
import com.gardarel.models.VehicleOption

class VehicleOptionToggleHandler(viewModel: RestrictionsModel) : Function1<VehicleOption, Unit> {
    private val viewModel: RestrictionsModel = viewModel

    override operator fun invoke(vehicleType: VehicleOption) {
        val restrictedTypes = this.viewModel.lqBundle.value?.lqState?.vehicleTypeNames
        val lastStateBundle = this.viewModel.lqBundle.value
        var existingDisallowed: MutableList<VehicleOption> =
            lastStateBundle?.lqState?.disallowedVehicleTypes?.toMutableList() ?: mutableListOf()

        // A null vehicleTypeNames makes this comparison false, so the option is added.
        val isRestrictedForHostProfile = restrictedTypes?.contains(vehicleType.key) == true
        if (isRestrictedForHostProfile) {
            existingDisallowed.removeAll(VehicleOptionMatchPredicate(vehicleType))
        } else {
            existingDisallowed.add(vehicleType)
        }

        this.viewModel.result.setValue(
            viewModel.lqBundle.value?.copyWithLQStateUpdate(
                DistinctVehicleOptionsUpdate(existingDisallowed)
            )
        )
    }
}
