/*
 * Recompose callback that draws VehicleBoxDetails again with the captured item, group handlers and
 * dismiss action.
 */
package com.gardarel.checkout.inventory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class InventoryScreenUpdater(
    private val flags: Int,
    private val state: VehicleInventoryViewModel.ItemState.ItemInfo,
    private val store: VehicleInventoryViewModel.ItemCallbacks.GroupHandlers,
    private val onDismiss: kotlin.jvm.functions.Function0<Unit>,
) :
    kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    /**
     * The changed value from Compose is ignored; the flags captured at construction decide what
     * updateChangedFlags passes on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Re-runs the content with the original flags, marked as forced
        VehicleBoxDetails(updateChangedFlags(flags or 1), composer, state, store, onDismiss)
    }
}
