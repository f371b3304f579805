/*
 * Predicate that accepts a vehicle option only when its key equals "can_store_items_option".
 */
package app.dialog

import com.gardarel.models.VehicleOption

object CanStoreItemsOptionFilter : (VehicleOption) -> Boolean {
    override fun invoke(option: VehicleOption) = option.key == "can_store_items_option"
}
