/*
 * Returns the variation's summary, or null when the argument is null.
 */
package app.listing2

import com.gardarel.models.ListingVariation

object SummaryExtractor : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val listingVariation = p1 as ListingVariation?
        return listingVariation?.summary
    }
}
