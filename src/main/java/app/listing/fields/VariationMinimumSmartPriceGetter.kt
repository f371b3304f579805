/*
 * Exposes a variation's minimum smart price in dollars as a function value that returns Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

internal object VariationMinimumSmartPriceGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        return listingVariation.minimumSmartPriceDollars
    }
}
