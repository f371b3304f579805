/*
 * Singleton function that returns a variation's status, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object StatusGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.status
}
