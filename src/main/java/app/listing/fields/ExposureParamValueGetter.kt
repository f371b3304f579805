/*
 * Singleton function that returns a variation's exposureParamValue property, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object ExposureParamValueGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.exposureParamValue
}
