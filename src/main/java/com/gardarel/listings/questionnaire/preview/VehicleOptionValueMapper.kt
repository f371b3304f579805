package com.gardarel.listings.questionnaire.preview

import com.gardarel.models.VehicleOption

/**
 * Maps an option to its display name value, typed as Any.
 */
object VehicleOptionValueMapper : (VehicleOption) -> CharSequence{
    override fun invoke(option: VehicleOption): CharSequence = option.displayNames.positivePlural
}
