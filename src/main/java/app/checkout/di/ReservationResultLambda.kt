/*
 * Reacts to the reservation request's result. Success closes the current activity and opens the
 * congrats screen with the reservation and user details. An error shows an error dialog with the
 * resource's message, and any other state is ignored.
 */
package app.checkout.di

import com.gardarel.checkout.ProtectionSelection
import com.gardarel.checkout.congrats.CongratsActivity
import com.gardarel.checkout.rentalpayments.COPaymentFragment
import com.gardarel.repositories.network.reservation.ReservationWithListing
import app.links.showErrorDialog
import app.review.ErrorResource
import app.review.Resource
import app.review.Success

/**
 * Lambda for reservation result callback.
 */
class ReservationResultLambda(
	private val fragment: COPaymentFragment
) : (Resource<*>) -> Unit {
	override fun invoke(reservationWithListing: Resource<*>) {
		if (reservationWithListing is Success<*>) {
			fragment.requireActivity().finish()

			val activity = fragment.requireActivity()
			val data = reservationWithListing.data as ReservationWithListing?

			val getCurrentUser = fragment.checkoutViewModel.isUserLoaded
			val currentUser = fragment.checkoutViewModel.currentUser
			// This is true whenever a protection option is chosen, and also when uiState holds
			// null, since null is not Unselected.
			val isEntryPointQMI = fragment.checkoutViewModel.uiState.value?.protectionSelection !is ProtectionSelection.Unselected

			// A Success whose data is null throws here.
			fragment.startActivity(CongratsActivity.createIntent(activity, data!!, getCurrentUser, currentUser, isEntryPointQMI))
		} else if (reservationWithListing is ErrorResource<*>) {
			showErrorDialog(
				activity = fragment.requireActivity(),
				appCoordinator = fragment.appCoordinator,
				message = reservationWithListing.message
			)
		}
	}
}
