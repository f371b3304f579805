/*
 * Emits an important UI event asking to edit the given listing's price.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.emitEditListingPrice(listingId: Int) {
  this.events.emit(
      BookingDetailEvent.UiEventEditListingPrice(listingId = listingId),
      important = true,
  )
}
