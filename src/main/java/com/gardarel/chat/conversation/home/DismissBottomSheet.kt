/*
 * Same steps as dismissBookingSheet, but the bottom sheet mode is set to Hidden before the booking
 * mode is set to Closed.
 */
package com.gardarel.chat.conversation.home

import androidx.compose.material3.SheetState
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.BookingBottomSheetMode

suspend fun dismissBottomSheet(
    sheetState: SheetState,
    setBottomSheetMode: (BottomSheetMode) -> Unit,
    setBookingBottomSheetMode: (BookingBottomSheetMode) -> Unit
) {
    sheetState.hide()
    setBottomSheetMode(BottomSheetMode.Hidden)
    setBookingBottomSheetMode(BookingBottomSheetMode.Closed)
}
