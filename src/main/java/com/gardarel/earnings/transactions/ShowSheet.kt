/*
 * A suspending extension whose only step is calling f on the given sheet state.
 */
package com.gardarel.earnings.transactions

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.showSheet(
    modalBottomSheetState: SheetState
) {
    modalBottomSheetState.f()
}
