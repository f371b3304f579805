/*
 * Handles a tap on a group of disallowed vehicle options. A group whose first option has the
 * special items key instead passes the current canStoreItems value, defaulting to true, into an
 * InquiryEvent update. Otherwise the group's combined selection state decides whether its options
 * are added to or removed from the disallowed list. Either path publishes a new bundle through
 * viewModel.result, which is null when no bundle exists.
 */
package app.listings.restrictions

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel
import com.gardarel.models.DisallowedVehicleGroup
import com.gardarel.models.VehicleOption

class StorageItemsSelectionHandler(viewModel: RestrictionsModel) : Function1<DisallowedVehicleGroup, Unit> {
    private val viewModel: RestrictionsModel = viewModel

    override operator fun invoke(disallowedVehicleGroup: DisallowedVehicleGroup) {
        var state: RestrictionsModel.SelectionState
        val options: List<VehicleOption> = disallowedVehicleGroup.disallowedVehicleOptions
        val isCanStoreItemsOption: Boolean =
            options.firstOrNull<VehicleOption>()?.key == "can_store_items_option"
        // Only the first option's key is checked; for this group the other options are ignored and
        // the disallowed list is left untouched.
        if (isCanStoreItemsOption) {
            this.viewModel.result.setValue(
                viewModel.lqBundle.value?.copyWithLQStateUpdate(
                    InquiryEvent(
                        viewModel.lqBundle.value?.lqState?.canStoreItems ?: true
                    )
                )
            )
            return
        }
        val optionStates: List<RestrictionsModel.SelectionState> = options.map(this.viewModel::selectionStateOf)
        // Example: states [SELECTED, DESELECTED] fail both all-checks and give PARTIALLY_SELECTED;
        // an empty group passes the first check and counts as SELECTED.
        state = when {
            optionStates.all {it == RestrictionsModel.SelectionState.SELECTED } -> RestrictionsModel.SelectionState.SELECTED
            optionStates.all {it == RestrictionsModel.SelectionState.DESELECTED } -> RestrictionsModel.SelectionState.DESELECTED
            else -> RestrictionsModel.SelectionState.PARTIALLY_SELECTED
        }
        val keys = options.map { it.key }
        val lqState: LQState? = this.viewModel.lqBundle.value?.lqState
        val flattened: MutableList<VehicleOption> =
            lqState?.disallowedVehicleTypes?.toMutableList() ?: mutableListOf()
        when (state) {
            // A fully deselected group is appended whole; any duplicate keys are dropped later by
            // DistinctVehicleOptionsUpdate.
            RestrictionsModel.SelectionState.DESELECTED -> flattened.addAll(options)
            // Selected and partially selected groups take the same step: entries matching a
            // predicate built from the group's keys are removed.
            RestrictionsModel.SelectionState.SELECTED -> flattened.removeAll(
                VehicleOptionContainsPredicate(keys)
            )
            RestrictionsModel.SelectionState.PARTIALLY_SELECTED -> flattened.removeAll(
                VehicleOptionContainsPredicate(keys)
            )
        }
        this.viewModel.result.setValue(
            viewModel.lqBundle.value?.copyWithLQStateUpdate(
                DistinctVehicleOptionsUpdate(flattened)
            )
        )
    }
}
