/*
 * Singleton function that returns a variation's listingConfigId, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object ListingConfigIdGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.listingConfigId
}
