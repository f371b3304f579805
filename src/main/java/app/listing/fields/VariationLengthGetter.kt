/*
 * Exposes a variation's length as a function value that returns Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

internal object VariationLengthGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        return listingVariation.length
    }
}
