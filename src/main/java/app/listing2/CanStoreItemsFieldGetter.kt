/*
 * Reads canStoreItems from a variation, giving null when the variation itself is null.
 */
package app.listing2

import com.gardarel.models.ListingVariation

class CanStoreItemsFieldGetter : Function1<ListingVariation?, Boolean?> {
    override operator fun invoke(listingVariation: ListingVariation?): Boolean? {
        return listingVariation?.canStoreItems
    }
}
