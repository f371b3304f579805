/*
 * Singleton function that returns a variation's canStoreItems, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object CanStoreItemsGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.canStoreItems
}
