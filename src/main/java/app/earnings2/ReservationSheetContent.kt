/*
 * Draws ScreenContent from the observed screen state, rendering nothing until the first value
 * arrives.
 */
package app.earnings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

@Composable
internal fun ReservationSheetContent(sheet: EarningsBottomSheet) {
    val screenState = sheet.viewModel.screenState
        .observeAsState()
        .value
    if (screenState != null) {
        ScreenContent(screenState)
    }
}
