/*
 * Asks the view to open the bottom sheet for users without a utility bill.
 */
package com.gardarel.chat.conversation.reservationphotos

internal suspend fun ReservationPhotosViewModel.handleIncomingIntent5() {
    effects.emit(ViewEffect.LaunchIDontHaveUtilityBillBottomSheet, updateStateImmediately = true)
}
