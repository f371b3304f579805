/*
 * Asks the view to open the bottom sheet explaining why this info is needed.
 */
package com.gardarel.chat.conversation.reservationphotos

internal suspend fun ReservationPhotosViewModel.handleIncomingIntent6() {
    effects.emit(ViewEffect.LaunchWhyDoYouNeedThisInfoBottomSheet, updateStateImmediately = true)
}
