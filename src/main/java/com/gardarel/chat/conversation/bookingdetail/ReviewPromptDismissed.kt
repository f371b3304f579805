/*
 * Forwards a review-prompt dismissal to the buffered events.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.reviewPromptDismissed() {
    bufferedEvents.emit(BookingDetail.ReviewPromptDismissedEvent, true)
}
