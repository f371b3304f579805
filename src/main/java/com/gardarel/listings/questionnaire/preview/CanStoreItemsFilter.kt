/*
 * A predicate that accepts a vehicle option only when its key equals "can_store_items_option".
 */
package com.gardarel.listings.questionnaire.preview

import com.gardarel.models.VehicleOption

object CanStoreItemsFilter : (VehicleOption) -> Boolean{
    override fun invoke(option: VehicleOption): Boolean = option.key == "can_store_items_option"
}
