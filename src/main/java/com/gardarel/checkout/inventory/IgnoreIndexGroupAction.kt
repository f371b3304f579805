package com.gardarel.checkout.inventory

/**
 * Ignores the index and vehicle type passed to it.
 */
object IgnoreIndexGroupAction : (Int, VehicleInventoryViewModel.VehicleType) -> Unit {
    override fun invoke(index: Int, group: VehicleInventoryViewModel.VehicleType) = Unit
}
