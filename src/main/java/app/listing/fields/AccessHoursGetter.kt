/*
 * Singleton function that returns a variation's accessHours, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object AccessHoursGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.accessHours
}
