/*
 * In viewModelScope, passes the purpose and the current snapshot of selected ids to the sheet's
 * callback, then emits GoBack once the callback returns.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.bookingselector

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BookingSelectorBottomSheetViewModel.onConfirmSelectionClicked() {
    viewModelScope.launch {
        bottomSheetData.onBookingsSelected.invoke(bottomSheetData.purpose, selectedIds.value)
        events.emit(BookingSelectorBottomSheetViewModel.ScreenEvent.GoBack)
    }
}
