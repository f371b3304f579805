/*
 * Calls popBottomSheet once from a coroutine scope, discarding its result and returning Unit.
 */
package com.gardarel.checkout.summarydialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.s0_2

private suspend fun CoroutineScope.invokePopBottomSheetNinth(
    popBottomSheet: () -> s0_2
) = Unit.apply {
    popBottomSheet.invoke()
}
