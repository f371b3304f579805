/*
 * Shows the given sheet; same body as showBookingDetailSheet.
 */
package com.gardarel.chat.conversation.home

import androidx.compose.material3.SheetState

suspend fun showSheet(
    sheetState: SheetState,
) {
    sheetState.show()
}
