/*
 * Click listener that ignores the clicked view and runs the onEditVehicleInfoClicked callback on
 * the item of the held Epoxy model.
 */
package app.rentals.edit

import android.view.View
import com.gardarel.rentals.rentalDetails.RentalVehiclesEpoxyModel

class EditVehicleInfoClickListener(val fragment: RentalVehiclesEpoxyModel) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.item.onEditVehicleInfoClicked.invoke()
    }
}
