/*
 * A callback that accepts a vehicle option and has an empty body.
 */
package com.gardarel.checkout.inventory

import com.gardarel.models.VehicleOption

object IgnoreVehicleOptionAction : (VehicleOption) -> Unit {
    override fun invoke(option: VehicleOption) {
    }
}
