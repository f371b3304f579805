/*
 * Zero-argument callback that asks the group handlers to delete the item at the captured item's
 * index.
 */
package com.gardarel.checkout.inventory

class InventoryResetAction(
    private val store: VehicleInventoryViewModel.ItemCallbacks.GroupHandlers,
    private val state: VehicleInventoryViewModel.ItemState.ItemInfo,
) :
    kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        store.onDeleteClicked(state.index)
    }
}
