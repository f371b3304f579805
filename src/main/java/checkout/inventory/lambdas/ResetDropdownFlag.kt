/*
 * No-argument callback that sets vehicleFormOpen to false; ShowDropdownFlag sets the same flag
 * true.
 */
package checkout.inventory.lambdas

import com.gardarel.checkout.inventory.VehicleInventoryViewModel

class ResetDropdownFlag(
    private val viewModel: VehicleInventoryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.vehicleFormOpen.value = false
    }
}
