/*
 * Returns a copy of the vehicle with vehicleNumber set to the captured value; nothing else
 * changes.
 */
package com.gardarel.checkout.inventory

import com.gardarel.repositories.network.dmvitems.VehicleInfo

class VehicleNumberUpdater(private val value: String) :
    kotlin.jvm.functions.Function1<VehicleInfo, VehicleInfo> {
    override fun invoke(it: VehicleInfo): VehicleInfo {
        return it.copy(vehicleNumber = value)
    }
}
