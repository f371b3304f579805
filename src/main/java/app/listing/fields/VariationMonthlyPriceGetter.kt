/*
 * Exposes a variation's monthly price in dollars as a function value that returns Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

internal object VariationMonthlyPriceGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        return listingVariation.monthlyPriceDollars
    }
}
