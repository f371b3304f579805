/*
 * Returns a variation's street1 field, or null when no variation is passed.
 */
package app.listing2

import com.gardarel.models.ListingVariation

class Street1Getter : Function1<ListingVariation?, String?> {
    override operator fun invoke(listingVariation: ListingVariation?): String? {
        return listingVariation?.street1
    }
}
