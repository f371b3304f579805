/*
 * Function value reading a variation's storageType, yielding null for a null variation.
 */
package app.listing2

import com.gardarel.models.ListingVariation

class StorageTypeGetter : Function1<ListingVariation?, String?> {
    override operator fun invoke(listingVariation: ListingVariation?): String? {
        return listingVariation?.storageType
    }
}
