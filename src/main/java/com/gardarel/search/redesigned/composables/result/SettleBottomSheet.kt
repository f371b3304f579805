/*
 * Chooses between the sheet state's b() and a() by the sheet's current value, with Collapsed
 * leading to b() and Expanded to a(). The 1f test is exact float equality, and the when has no
 * else branch, so any other case returns without a call.
 */
package com.gardarel.search.redesigned.composables.result

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue

internal suspend fun settleBottomSheet(resultBottomSheetState: BottomSheetScaffoldState) {
    // Acts only when the sheet's anchored state reads 1f in the collapsed or expanded value.
    when {
        resultBottomSheetState.bottomSheetState.a.g.value == BottomSheetValue.Collapsed
            && resultBottomSheetState.bottomSheetState.a.k.value == 1f -> {
            resultBottomSheetState.bottomSheetState.b()
        }
        resultBottomSheetState.bottomSheetState.a.g.value == BottomSheetValue.Expanded
            && resultBottomSheetState.bottomSheetState.a.k.value == 1f
            -> {
            resultBottomSheetState.bottomSheetState.a()
        }
    }
}
