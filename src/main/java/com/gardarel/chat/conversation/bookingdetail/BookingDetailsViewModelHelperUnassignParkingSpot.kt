/*
 * Unassigns a reservation's parking spot through the repository and turns a Failure result into an
 * error bottom-sheet event.
 */
package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure

/**
 * Any result that is not a Failure, including success, emits nothing.
 */
internal suspend fun BookingDetailsViewModelHelper.unassignParkingSpotAndReport(reservationId: Int) {

	// Unassign parking spot:
	(reservationRepository.unassignParkingSpot(reservationId = reservationId) as? Failure<*>)
		// Error:
		?.let { resource ->

			// Emit error:
			launchScreenEvent {
				BookingDetailEvent.BottomSheetAction(
					bottomSheetAction = ErrorUtils.fromFailure(resource, null)
				)
			}
		}
}
