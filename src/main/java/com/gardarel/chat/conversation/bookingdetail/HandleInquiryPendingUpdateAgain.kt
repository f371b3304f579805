/*
 * Refreshes booking data when the inquiry is pending; otherwise does nothing.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.handleInquiryPendingUpdateAgain(
  isInquiryPending: Boolean,
) {
  if (isInquiryPending) {
    refresh()
  }
}
