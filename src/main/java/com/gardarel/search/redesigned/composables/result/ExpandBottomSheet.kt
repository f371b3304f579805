/*
 * Calls a() on the bottom sheet held by the given scaffold state, from a suspend context.
 */
package com.gardarel.search.redesigned.composables.result

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun expandBottomSheet(resultBottomSheetState: BottomSheetScaffoldState) {
    resultBottomSheetState.bottomSheetState.a()
}
