/*
 * Keeps the reservation selected while a conversation between the associated user and the renter
 * is fetched or created, and emits OpenChat only on a Success.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import com.gardarel.models.User
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.TabReservationModel

private suspend fun ReservationSubtabHelper.openChatForReservation(
  reservationId: Int,
  associatedUser: User,
  reservation: TabReservationModel
) {
  selectedReservationIds.value = listOf(reservationId)

  val contactResponse = contactUseCase.getOrCreateConversation(associatedUser.id, reservation.renterId)

  if (contactResponse is Success) {
    uiEvents.value = UiEvent.OpenChat(contactResponse.data)
  }

  // The selection is cleared after both Success and non-Success contact results.
  selectedReservationIds.value = emptyList()
}
