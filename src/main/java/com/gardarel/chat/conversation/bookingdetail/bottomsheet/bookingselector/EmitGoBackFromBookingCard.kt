/*
 * Emits GoBack on the events flow from a viewModelScope coroutine, because emit suspends.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.bookingselector

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BookingSelectorBottomSheetViewModel.emitGoBackFromBookingCard() {
    viewModelScope.launch {
        events.emit(BookingSelectorBottomSheetViewModel.ScreenEvent.GoBack)
    }
}
