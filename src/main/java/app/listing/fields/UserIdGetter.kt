/*
 * Singleton function that returns a variation's userId, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object UserIdGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.userId
}
