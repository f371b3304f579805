/*
 * Returns a variation's length, or null if the variation is null.
 */
package app.listing2

import com.gardarel.models.ListingVariation

class LengthGetter : Function1<ListingVariation?, Int?> {
    override operator fun invoke(listingVariation: ListingVariation?): Int? {
        return listingVariation?.length
    }
}
