/*
 * Selection callback that passes the chosen option's key, with the captured item's index, to the
 * group handlers' onTypeChanged.
 */
package com.gardarel.checkout.inventory

import com.gardarel.models.VehicleOption

class VehicleOptionSelectedHandler(
    private val store: VehicleInventoryViewModel.ItemCallbacks.GroupHandlers,
    private val state: VehicleInventoryViewModel.ItemState.ItemInfo,
) :
    kotlin.jvm.functions.Function1<VehicleOption, Unit> {
    override fun invoke(it: VehicleOption) {
        store.onTypeChanged(state.index, it.key)
    }
}
