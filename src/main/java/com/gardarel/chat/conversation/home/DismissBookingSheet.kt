/*
 * Hides the sheet, then sets the booking sheet mode to Closed and the bottom sheet mode to Hidden,
 * so both modes change only after hiding.
 */
package com.gardarel.chat.conversation.home

import androidx.compose.material3.SheetState
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.BookingBottomSheetMode

suspend fun dismissBookingSheet(
    sheetState: SheetState,
    setBookingBottomSheetMode: (BookingBottomSheetMode) -> Unit,
    setBottomSheetMode: (BottomSheetMode) -> Unit
) {
    sheetState.hide()
    setBookingBottomSheetMode(BookingBottomSheetMode.Closed)
    setBottomSheetMode(BottomSheetMode.Hidden)
}
