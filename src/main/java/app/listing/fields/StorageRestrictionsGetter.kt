/*
 * Singleton function that returns a variation's storageRestrictions value, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object StorageRestrictionsGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.storageRestrictions
}
