/*
 * A callback that accepts an index and an operating group and does nothing.
 */
package com.gardarel.checkout.inventory

object IgnoreIndexGroupAction : (Int, InventoryState.OperatingGroup) -> Unit {
    override fun invoke(index: Int, group: InventoryState.OperatingGroup) = Unit
}
