/*
 * Copies storageRestrictions into a Set, so duplicates drop out and equality ignores order.
 */
package app.listing2

import com.gardarel.models.ListingVariation

object StorageRestrictionsExtractor : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val listingVariation = p1 as ListingVariation?
        return listingVariation?.storageRestrictions?.toSet()
    }
}
