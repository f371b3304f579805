/*
 * Suspends while the given sheet is shown via SheetState.show.
 */
package com.gardarel.chat.conversation.home

import androidx.compose.material3.SheetState

suspend fun showBookingDetailSheet(
    sheetState: SheetState
) {
    sheetState.show()
}
