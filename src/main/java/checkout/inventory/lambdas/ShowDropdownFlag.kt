/*
 * No-argument callback that sets vehicleFormOpen to true, the counterpart of ResetDropdownFlag.
 */
package checkout.inventory.lambdas

import com.gardarel.checkout.inventory.VehicleInventoryViewModel

class ShowDropdownFlag(
    private val viewModel: VehicleInventoryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.vehicleFormOpen.value = true
    }
}
