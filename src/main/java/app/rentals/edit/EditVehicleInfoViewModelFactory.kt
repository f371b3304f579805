/*
 * Builds the edit screen's view model through the fragment's dmvProvider, passing the reservation
 * id and listing from its navigation arguments; aClass is not consulted.
 */
package app.rentals.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment

class EditVehicleInfoViewModelFactory(
    private val fragment: EditVehicleInfoFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        aClass: Class<T>
    ): T {
        val viewModel = fragment.dmvProvider.create(
            reservationId = fragment.args.reservationId,
            listing = fragment.args.listing
        )
        return viewModel as T
    }
}
