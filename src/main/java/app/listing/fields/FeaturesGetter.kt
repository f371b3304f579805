/*
 * Singleton function that returns a variation's features, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object FeaturesGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.features
}
