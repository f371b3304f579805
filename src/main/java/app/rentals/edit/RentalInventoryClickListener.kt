/*
 * Click listener that forwards every click on its view to the owning item model's clickDelegate,
 * which opens the inventory.
 */
package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.RentalItemModel

class RentalInventoryClickListener(private val owner: RentalItemModel) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.clickDelegate.openInventory()
    }
}
