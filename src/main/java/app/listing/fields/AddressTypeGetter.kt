/*
 * Singleton function that returns a variation's addressType, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object AddressTypeGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.addressType
}
