/*
 * Calls state.c() once from a coroutine scope and returns Unit, not that call's result.
 */
package com.gardarel.checkout.summarydialog

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runModalBottomSheetStep(state: ModalBottomSheetState) = Unit.apply {
    state.c()
}
