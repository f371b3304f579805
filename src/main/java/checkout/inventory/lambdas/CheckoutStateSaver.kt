/*
 * Merges a non-null reservation checkout state into the activity view model's UI state and saves
 * its vehicles and storage. The view model is read from the fragment on each call. If no UI state
 * exists yet, nothing is written or saved.
 */
package checkout.inventory.lambdas

import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.inventory.COInventoryFragment

class CheckoutStateSaver(
    private val fragment: COInventoryFragment
) : (ReservationCheckoutState?) -> Unit {
    override fun invoke(state: ReservationCheckoutState?) {
        if (state == null) return
        val vm = fragment.activityViewModel
        val current = vm.uiState.value
        // When differsFrom reports no change, the copy and both saves are skipped, so repeated
        // identical callbacks write nothing.
        if (current != null && current.differsFrom(state)) {
            vm.uiState.value = current
                .copy(
                    rentalStorage = state.rentalStorage,
                    vehicleInfoList = state.vehicleInfoList
                )
            val vehicles = state.vehicleInfoList

            // Persist the updated vehicles and storage for the rest of the checkout
            vm.checkoutArgs.saveVehicleInfoList(vehicles)
            vm.checkoutArgs.store.saveString(
                "checkout-storage",
                state.rentalStorage
            )
        }
    }
}
