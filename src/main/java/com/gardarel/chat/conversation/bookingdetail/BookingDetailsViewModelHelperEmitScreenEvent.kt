/*
 * Builds an event lazily and emits it to screenEvents only when it is non-null.
 */
package com.gardarel.chat.conversation.bookingdetail

internal suspend fun BookingDetailsViewModelHelper.emitScreenEvent(screenEventCreator: () -> BookingDetailEvent?) {
	screenEventCreator()
		?.let { screenEvent: BookingDetailEvent ->
			screenEvents.emit(screenEvent, true)
		}
}
