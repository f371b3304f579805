package app.links

import com.gardarel.models.Listing

/**
 * Parses the web URLs of one kind of listing page and builds their paths.
 */
internal interface UrlHandler {
    val pattern: Regex

    fun matches(url: String): Boolean

    fun parseListingUrl(listingUrl: String): ListingUrlData?

    fun buildListingPath(listing: Listing): String
}
