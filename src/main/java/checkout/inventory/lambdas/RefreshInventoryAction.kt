/*
 * No-argument callback that runs refreshInventory on the held inventory view model every time it
 * is invoked.
 */
package checkout.inventory.lambdas

import app.inventory.refreshInventory
import com.gardarel.checkout.inventory.VehicleInventoryViewModel

class RefreshInventoryAction(
    private val viewModel: VehicleInventoryViewModel
) : () -> Unit {
    override fun invoke() {
        refreshInventory(viewModel)
    }
}
