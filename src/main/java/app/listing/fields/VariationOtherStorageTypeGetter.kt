/*
 * Exposes a variation's other storage type name as a function value that returns Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

internal object VariationOtherStorageTypeGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        return listingVariation.otherStorageTypeName
    }
}
