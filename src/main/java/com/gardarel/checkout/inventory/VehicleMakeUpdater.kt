/*
 * Sets the vehicle type to the captured value and derives the operating group from it through
 * VehicleTypeMapper.
 */
package com.gardarel.checkout.inventory

import com.gardarel.repositories.network.dmvitems.VehicleInfo

class VehicleMakeUpdater(private val value: String) :
    kotlin.jvm.functions.Function1<VehicleInfo, VehicleInfo> {
    override fun invoke(it: VehicleInfo): VehicleInfo {
        // When the type already matches, the same instance is returned, so a separately chosen
        // operating group is kept.
        return if (it.vehicleType != value) {
            it.copy(
                vehicleType = value,
                operatingGroup = VehicleInfo.VehicleTypeMapper.operatingGroupFor(value)
            )
        } else {
            it
        }
    }
}
