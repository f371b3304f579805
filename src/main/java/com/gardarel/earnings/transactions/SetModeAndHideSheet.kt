/*
 * Sets the bottom sheet mode to ViewMode and only then calls c on the sheet state, so the mode
 * change always comes before that call.
 */
package com.gardarel.earnings.transactions

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.setModeAndHideSheet(
    setBottomSheetMode: (BottomSheetAction) -> Unit,
    modalBottomSheetState: SheetState
) {
    setBottomSheetMode.invoke(BottomSheetAction.ViewMode)
    modalBottomSheetState.c()
}
