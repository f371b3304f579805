/*
 * On a decline, dismisses the review prompt and then shows the declined message.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.reservationDeclined() {
    bufferedEvents.emit(BookingDetail.ReviewPromptDismissedEvent, true)
    bufferedEvents.emit(BookingDetail.ShowDeclinedMessage, true)
}
