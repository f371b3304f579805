/*
 * Casts the input to a nullable ListingVariation and passes street1, street2, city, state and
 * postal code, in that order, to joinNonBlank.
 */
package app.listing2

import app.links.joinNonBlank
import com.gardarel.models.ListingVariation

object AddressJoiner : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val listingVariation = p1 as ListingVariation?
        return joinNonBlank(
            listingVariation?.street1,
            listingVariation?.street2,
            listingVariation?.city,
            listingVariation?.state,
            listingVariation?.postalCode,
        )
    }
}
