package com.gardarel.listings.questionnaire.preview

import com.gardarel.models.VehicleOption

/**
 * Maps an option to its display name value, typed as Any.
 */
object VehicleOptionValueMapper : (VehicleOption) -> Any{
    override fun invoke(option: VehicleOption): Any = option.displayNames.value
}
