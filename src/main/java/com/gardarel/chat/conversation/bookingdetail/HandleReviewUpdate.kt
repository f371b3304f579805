/*
 * Triggers a full refresh on every review update, whether the flag is true or false.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.handleReviewUpdate(reviewUpdated: Boolean) {
  refresh()
}
