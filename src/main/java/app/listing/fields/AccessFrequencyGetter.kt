/*
 * Singleton function that returns a variation's accessFrequency, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object AccessFrequencyGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.accessFrequency
}
