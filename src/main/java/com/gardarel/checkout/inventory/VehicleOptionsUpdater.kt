/*
 * Returns a copy of the vehicle whose operating group is the captured InventoryGroup's key; the
 * vehicle type is left unchanged.
 */
package com.gardarel.checkout.inventory

import com.gardarel.repositories.network.dmvitems.VehicleInfo

class VehicleOptionsUpdater(private val options: VehicleInventoryViewModel.InventoryGroup) :
    kotlin.jvm.functions.Function1<VehicleInfo, VehicleInfo> {
    override fun invoke(it: VehicleInfo): VehicleInfo {
        return it.copy(operatingGroup = options.key)
    }
}
