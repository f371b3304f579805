/*
 * Asks the screen to navigate back by emitting a GoBack effect.
 */
package com.gardarel.chat.conversation.reservationphotos

internal suspend fun ReservationPhotosViewModel.onBackPressed() {
    effects.emit(ReservationPhotosViewModel.ViewEffect.GoBack, true)
}
