/*
 * Singleton function that returns a variation's height, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object HeightGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.height
}
