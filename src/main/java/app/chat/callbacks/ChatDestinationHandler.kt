package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.DetailDestination

/**
 * Lambda that handles navigation destinations from chat dialog events.
 * Routes each destination to the matching app coordinator screen.
 */
class ChatDestinationHandler(private val fragment: ChatDialogFragment) : (DetailDestination) -> Unit {
	override fun invoke(destination: DetailDestination) {
		// Reservation detail opens from the full reservation object, while rental detail needs
		// only its id to open the booking step.
		when (destination) {
			is DetailDestination.ReservationDetail -> fragment.appCoordinator.openReservationDetails(fragment.requireContext(), destination.reservation)
			is DetailDestination.RentalDetail -> fragment.appCoordinator.openBookingStep(fragment.requireContext(), destination.reservationId)
		}
	}
}
