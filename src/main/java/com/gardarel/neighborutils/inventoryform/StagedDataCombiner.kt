/*
 * Packs the class filter, staged storage classes and checkout flag into the checkout state that
 * ScreenStateCombiner branches on.
 */
package com.gardarel.neighborutils.inventoryform

import com.gardarel.models.StorageClassInfo

internal class StagedDataCombiner {
    suspend operator fun invoke(
        storageClasses: List<StorageClassInfo>?,
        classFilter: String?,
        checkoutEnabled: Boolean,
    ): InventoryFormHelper.InventoryFormCheckoutState =
        InventoryFormHelper.InventoryFormCheckoutState(classFilter, storageClasses, checkoutEnabled)
}
