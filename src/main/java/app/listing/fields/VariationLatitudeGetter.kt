/*
 * Exposes a variation's latitude as a function value that returns Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object VariationLatitudeGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        return listingVariation.latitude
    }
}
