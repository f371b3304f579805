/*
 * Returns a variation's storage restrictions as a set, so duplicates collapse and equality ignores
 * order; null stays null.
 */
package app.listing2

import com.gardarel.models.ListingVariation

class StorageRestrictionsGetter : Function1<ListingVariation?, Any?> {
    override operator fun invoke(listingVariation: ListingVariation?): Any? {
        return listingVariation?.storageRestrictions?.toSet()
    }
}
