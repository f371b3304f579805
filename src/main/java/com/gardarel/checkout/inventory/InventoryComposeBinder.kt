package com.gardarel.checkout.inventory

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import l2.d_2

class InventoryComposeBinder(
    private val fragment: COInventoryFragment,
    private val composeView: ComposeView,
) :
    kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    /**
     * Nothing is drawn while the screen value is null. The summary is built without extra options,
     * and stays null when there is no checkout state.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            d_2.a(
                fragment.inventoryViewModel.formState,
                composer,
            );
            val collectAsState = d_2.a(
                fragment.activityViewModel.reservationCheckoutState,
                composer,
            );
            val collectAsState2 = d_2.a(
                fragment.inventoryViewModel.screen,
                composer,
            );
            val collectAsState3 = d_2.a(
                fragment.activityViewModel.reviewResource,
                composer,
            );
            val screen = collectAsState2.value;
            // The sheet needs a screen, so composition waits until one has been emitted.
            if (screen != null) {
                ScreenWithBottomSheet(
                    screen,
                    collectAsState3.value,
                    (collectAsState.value?.buildSummary(
                        composeView.resources,
                        false,
                        null,
                    )),
                    composer,
                    576,
                );
            }
        }
    }
}
