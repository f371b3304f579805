/*
 * Returns a copy of the vehicle with licensePlateNumber set to the captured value; nothing else
 * changes.
 */
package com.gardarel.checkout.inventory

import com.gardarel.repositories.network.dmvitems.VehicleInfo

class VehicleModelUpdater(private val value: String) :
    kotlin.jvm.functions.Function1<VehicleInfo, VehicleInfo> {
    override fun invoke(it: VehicleInfo): VehicleInfo {
        return it.copy(licensePlateNumber = value)
    }
}
