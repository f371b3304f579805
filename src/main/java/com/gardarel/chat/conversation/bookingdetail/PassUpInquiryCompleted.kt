/*
 * Dismisses the review prompt only when the message id equals the first non-null inquiry booking
 * id in the current group.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.passUpInquiryCompleted(messageId: Int) {
    val inquiryBookingId = bookingGroupHolder.bookingGroupState.value.data?.inquiryBookings?.firstNotNullOfOrNull {
        it.id
    }

    if (inquiryBookingId != null && inquiryBookingId == messageId) {
        bufferedEvents.emit(BookingDetail.ReviewPromptDismissedEvent, true)
    }
}
