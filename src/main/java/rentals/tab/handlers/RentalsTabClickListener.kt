/*
 * Forwards a row click to the model's onClick with its item's id. The clicked view itself is
 * ignored.
 */
package rentals.tab.handlers

import android.view.View
import com.gardarel.rentals.tab.RentalRowEpoxyModel

class RentalsTabClickListener(
    private val callbacks: RentalRowEpoxyModel,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val rentalRow = callbacks.item.id
        callbacks.onClick(rentalRow)
    }
}
