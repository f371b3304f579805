/*
 * Callback that forwards each selected VehicleOption unchanged to the inventory view model's
 * onVehicleTypeSelected.
 */
package checkout.inventory.lambdas

import com.gardarel.checkout.inventory.VehicleInventoryViewModel
import com.gardarel.models.VehicleOption

class OptionSelectHandler(
    private val viewModel: VehicleInventoryViewModel
) : (VehicleOption) -> Unit {
    override fun invoke(option: VehicleOption) {
        viewModel.onVehicleTypeSelected(option)
    }
}
