/*
 * Appends a sheet to the end of the shared stack, with state.c() before the add and state.e()
 * after it, so popBottomSheetFromStack removes this entry first.
 */
package com.gardarel.checkout.summarydialog

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.pushBottomSheetToStack(
    state: ModalBottomSheetState,
    bottomSheetToShowStack: Ref.ObjectRef<SnapshotStateList<SummaryDialogBottomSheetToShow>>,
    bottomSheetToShow: SummaryDialogBottomSheetToShow
) = Unit.apply {
    state.c()
    // The list is appended to rather than searched, so one sheet can sit on the stack more than
    // once.
    bottomSheetToShowStack.element.add(bottomSheetToShow)
    state.e()
}
