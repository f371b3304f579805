/*
 * Singleton function that returns a variation's storageType, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object StorageTypeGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.storageType
}
