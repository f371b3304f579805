/*
 * Parsed form of a listing link, produced by the UrlHandler implementations.
 */
package app.links

data class ListingUrlData(
    val city: String,
    val state: String,
    val listingId: Int,
    val isInquiry: Boolean
)
