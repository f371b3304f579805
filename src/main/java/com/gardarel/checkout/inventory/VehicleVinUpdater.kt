/*
 * Returns a copy of the vehicle with its vin set to the captured value, other fields kept.
 */
package com.gardarel.checkout.inventory

import com.gardarel.repositories.network.dmvitems.VehicleInfo

class VehicleVinUpdater(private val value: String) :
    kotlin.jvm.functions.Function1<VehicleInfo, VehicleInfo> {
    override fun invoke(it: VehicleInfo): VehicleInfo {
        return it.copy(vin = value)
    }
}
