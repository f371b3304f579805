/*
 * Copies a checkout state into the inventory view model's formState when none is set or it
 * differs. On the first arrival it then narrows the vehicle list to the allowed options.
 */
package checkout.inventory.lambdas

import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.inventory.COInventoryFragment

class VehicleFilterUpdater(
    private val fragment: COInventoryFragment
) : (ReservationCheckoutState) -> Unit {
    override fun invoke(state: ReservationCheckoutState) {
        val vm = fragment.inventoryViewModel
        val ui = vm.formState
        // Captured before any write, because the writes below make ui.value non-null.
        val wasEmpty = ui.value == null
        val current = ui.value

        if (current != null) {
            if (current.differsFrom(state)) ui.value = state
        } else {
            ui.value = state
        }

        // On the first state, keep only the vehicles whose type is one of the allowed options
        if (wasEmpty) {
            val vehicles = ui.value?.vehicleInfoList
            val allowed = ui.value?.allowedVehicleOptions?.map { it.key }?.toSet()
            // If either list is null, the first state stays unfiltered.
            if (vehicles != null && allowed != null) {
                // Example: allowed keys A and B with vehicle types A, C, B keeps A then B in
                // order.
                val filtered = vehicles.filter { allowed.contains(it.vehicleType) }
                ui.value = ui.value?.copy(vehicleInfoList = filtered)
            }
        }
    }
}
