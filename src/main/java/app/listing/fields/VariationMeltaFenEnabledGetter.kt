/*
 * Exposes a variation's meltaFenEnabled value as a function value that returns Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

internal object VariationMeltaFenEnabledGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        return listingVariation.meltaFenEnabled
    }
}
