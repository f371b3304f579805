/*
 * Refreshes booking data only when the inquiry is pending; false does nothing.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.handleInquiryPendingUpdate(
  isInquiryPending: Boolean,
) {
  if (isInquiryPending) {
    refresh()
  }
}
