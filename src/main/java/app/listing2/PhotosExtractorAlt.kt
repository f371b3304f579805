/*
 * Reads photos from the argument cast to a nullable ListingVariation, passing null through.
 */
package app.listing2

import com.gardarel.models.ListingVariation

object PhotosExtractorAlt : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val listingVariation = p1 as ListingVariation?
        return listingVariation?.photos
    }
}
