/*
 * Returns the variation's exposureParamValue, or null when the variation itself is null.
 */
package app.listing2

import com.gardarel.models.ListingVariation

object ExposureParamValueFieldGetter : Function1<ListingVariation?, String?> {
    override fun invoke(variation: ListingVariation?): String? {
        return variation?.exposureParamValue
    }
}
