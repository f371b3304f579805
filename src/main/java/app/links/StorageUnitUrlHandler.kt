/*
 * Recognises and builds storage-unit links of the form
 * domain/storage-units-near-me/state/city/[slug-]id. It mirrors ListingUrlHandler's parsing and
 * returns the same ListingUrlData.
 */
package app.links

import com.gardarel.models.Listing
import java.util.Locale
import kotlin.text.Regex

internal class StorageUnitUrlHandler(domain: String) : UrlHandler {
    /**
     * Group 6 is an optional slug ending in "-", and group 7 is the trailing id. Because the slug
     * match is greedy, "10x15-garage-42" gives slug "10x15-garage-" and id "42".
     */
    override val pattern: Regex =
        "(https://)?(www.)?($domain)/storage-units-near-me/([\\w+-]+)/([\\w+-]+)/([\\S]+-)?(\\d+)(([?])((\\w+=\\w+)([&])?)+)?".toRegex()

    override fun matches(url: String): Boolean = pattern.matches(url)

    override fun parseListingUrl(listingUrl: String): ListingUrlData? {
        val matchResult = pattern.matchEntire(listingUrl)

        return if (matchResult != null) {
            val state = matchResult.groupValues[4]
            val city = matchResult.groupValues[5]
            // The id is read from group 7, after the slug, not from group 6. State and city come
            // from groups 4 and 5.
            val listingId = matchResult.groupValues[7].toInt()
            // As in the listings handler, the flag is set if inquiry=true appears anywhere in the
            // URL.
            val isInquiry = listingUrl.contains("inquiry=true", false)
            ListingUrlData(
                city = city.replace("-", " ", false)
                    .replace("+", " ", false)
                    .capitalize(),
                state = state.replace("-", " ", false)
                    .replace("+", " ", false)
                    .capitalize(),
                listingId = listingId,
                isInquiry = isInquiry
            )
        } else {
            null
        }
    }

    override fun buildListingPath(listing: Listing): String {
        // The size part carries its own trailing hyphen, so it is dropped whole when either
        // dimension is null.
        val sizeString = if (listing.length != null && listing.width != null) {
            "${listing.length}x${listing.width}" + "-"
        } else {
            ""
        }
        val safeState = UrlBuilder.QueryEncoder
            .encodeComponent((listing.state ?: "").lowercase(Locale.ROOT).replace(" ", "-", false))
        val safeCity = UrlBuilder.QueryEncoder
            .encodeComponent((listing.city ?: "").lowercase(Locale.ROOT).replace(" ", "-", false))
        // A null storage type label becomes an empty segment before encoding.
        val safeStorageType = UrlBuilder.QueryEncoder
            .encodeComponent((listing.storageTypeLabel ?: "").lowercase(Locale.ROOT).replace(" ", "-", false))
        // The shape is state/city/[LxW-]type-id, with the id last so the pattern's group 7 reads
        // it back.
        return "/storage-units-near-me/$safeState/${safeCity}/${sizeString}${safeStorageType}-${listing.id}"
    }
}
