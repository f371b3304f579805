/*
 * Returns the variation's city, or null for a null argument.
 */
package app.listing2

import com.gardarel.models.ListingVariation

object CityExtractor : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val listingVariation = p1 as ListingVariation?
        return listingVariation?.city
    }
}
