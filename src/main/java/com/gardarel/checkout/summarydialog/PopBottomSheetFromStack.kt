package com.gardarel.checkout.summarydialog

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * c is always called before the stack changes.
 */
suspend fun CoroutineScope.popBottomSheetFromStack(
    state: ModalBottomSheetState,
    bottomSheetToShowStack: Ref.ObjectRef<SnapshotStateList<SummaryDialogBottomSheetToShow>>
) = Unit.apply {
    state.c()
    // The stack must be non-empty here, because removeAt(lastIndex) throws IndexOutOfBoundsException
    // on an empty list.
    bottomSheetToShowStack.element.removeAt(bottomSheetToShowStack.element.lastIndex)
    // Show the sheet again only if another entry remains on the stack
    if (bottomSheetToShowStack.element.isNotEmpty()) state.e()
}
