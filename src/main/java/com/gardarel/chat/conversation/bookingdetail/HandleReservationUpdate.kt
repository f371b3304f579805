/*
 * Any reservation update triggers a full refresh, whatever ids are passed.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.handleReservationUpdate(reservationIds: List<Int>) {
  refresh()
}
