/*
 * Singleton function that returns a variation's summary, widened to Any?.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

object SummaryGetter : Function1<ListingVariation, Any?> {
    override fun invoke(variation: ListingVariation): Any? = variation.summary
}
