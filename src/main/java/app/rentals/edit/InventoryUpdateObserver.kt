package app.rentals.edit

import banner.hideKeyboard
import links.showErrorDialog
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment

class InventoryUpdateObserver(private val fragment: RentalInventoryFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(newValue: Resource<*>) {
        if (newValue is Success) {
            // Throws ClassCastException if Success carries anything other than a CharSequence.
            val storeMessage = newValue.data as CharSequence
            // An empty message is ignored.
            if (storeMessage.isNotEmpty()) {
                // The keyboard is hidden before the dialog or navigation so it doesn't cover
                // either.
                fragment.requireContext().hideKeyboard(fragment.binding.inventoryBody)
                if (fragment.viewModel.hasProtectionPlan) {
                    val builder = oe.b_2(fragment.requireContext())
                    builder.k(R.string.we_noticed_you_made_updates_more)
                    builder.e(R.string.take_photos_of_any_more)
                    builder.i(R.string.got_it, GotItClickListener())
                    // Dismissing the dialog makes the same call as the else branch.
                    builder.a.p = InventoryDialogDismissListener(fragment)
                    builder.d()
                } else {
                    p10.c_2.c(fragment).q()
                }
                // Runs on both paths, after the dialog or navigation call.
                fragment.viewModel.loadReservation()
            }
        } else if (newValue is ErrorResource){
            // Errors show a dialog with the resource's message.
            fragment.requireActivity().showErrorDialog(
                fragment.appCoordinator,
                newValue.message
            )
        } else if (newValue is Loading) {
            fragment.getString(R.string.updating_reservation_storing)
        }
    }
}
