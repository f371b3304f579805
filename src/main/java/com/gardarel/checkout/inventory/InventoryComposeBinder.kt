/*
 * Collects the inventory screen, the activity's summary result and its UI state from LiveData as
 * Compose state, then draws ScreenWithBottomSheet from them. A change in any of these values
 * redraws the sheet.
 */
package com.gardarel.checkout.inventory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView

class InventoryComposeBinder(
    private val fragment: COInventoryFragment,
    private val composeView: ComposeView,
) {
    @Composable
    operator fun invoke() {
        fragment.inventoryViewModel.formState.observeAsState()
        val collectAsState = fragment.activityViewModel.uiState.observeAsState()
        val collectAsState2 = fragment.inventoryViewModel.screen.observeAsState()
        val collectAsState3 = fragment.activityViewModel.summaryResult.observeAsState()
        val screen = collectAsState2.value
        // Nothing is drawn until the screen LiveData holds a value.
        if (screen != null) {
            // The summary argument is null while the UI state has no value yet.
            ScreenWithBottomSheet(
                screen,
                collectAsState3.value,
                (collectAsState.value?.buildReservationSummary(
                    composeView.resources,
                    false,
                    null,
                )),
            )
        }
    }
}
