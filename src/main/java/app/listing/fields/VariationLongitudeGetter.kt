/*
 * Exposes a variation's longitude as a function value that returns Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

internal object VariationLongitudeGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        return listingVariation.longitude
    }
}
