/*
 * Finds the renter of the given reservation in the current details, fetches that user's email, and
 * emits an AskForReview sheet. When the renter or the email is unavailable, the lowercased general
 * email string is used instead.
 */
package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.requestreview.HostAskForReviewBottomSheetViewModel
import kotlinx.coroutines.flow.update

suspend fun BookingDetailsViewModelHelper.promptHostToRequestReviewForEndedReservation(
  firstEndedReservationId: Int
) {
  val renterId =
    detailsState.value.data?.reservationBookingDetails?.find { it.reservationDetails?.id == firstEndedReservationId }?.renterId

  val email = if (renterId == null) {
    resources.getString(R.string.email_general).lowercase()
  } else {
    userRepository.fetchUser(renterId).data?.email ?: resources.getString(R.string.email_general).lowercase()
  }

  // The sheet's callback adds the chosen id to the in-progress ids. The update call applies that
  // addition atomically on the state flow.
  emitEffect {
    BookingDetail.AskForReview(
      HostAskForReviewBottomSheetViewModel.BottomSheetData(
        reservationId = firstEndedReservationId,
        renterName = email,
      ) { id ->
        networkOperationHelper.inProgressIdsState.update { it + id }
      }
    )
  }
}
