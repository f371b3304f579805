/*
 * Singleton function that returns a variation's width, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object WidthGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.width
}
