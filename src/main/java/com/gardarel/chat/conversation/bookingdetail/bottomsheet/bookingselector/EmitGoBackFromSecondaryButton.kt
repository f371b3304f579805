/*
 * Launches a viewModelScope coroutine that emits GoBack on the view model's events flow.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.bookingselector

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BookingSelectorBottomSheetViewModel.emitGoBackFromSecondaryButton() {
    viewModelScope.launch {
        events.emit(BookingSelectorBottomSheetViewModel.ScreenEvent.GoBack)
    }
}
