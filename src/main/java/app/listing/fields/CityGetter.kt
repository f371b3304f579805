/*
 * Singleton function that returns a variation's city, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object CityGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.city
}
