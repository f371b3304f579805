/*
 * Maps a variation's photos to their display URLs in the same order. It yields null, not an empty
 * list, when photos is null.
 */
package app.listing.fields

import com.gardarel.models.ListingVariation

internal object VariationPhotoUrlsGetter : (ListingVariation) -> Any? {
    override fun invoke(listingVariation: ListingVariation): Any? {
        val photos = listingVariation.photos
        val urls = photos?.map { photo -> photo.displayUrl }
        return urls
    }
}
