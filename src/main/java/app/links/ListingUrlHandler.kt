/*
 * Recognises and builds listing links of the form domain/(listings|rentals)/state/city/id with an
 * optional query. The domain is placed into the pattern when the handler is built.
 */
package app.links

import com.gardarel.models.Listing
import java.util.Locale
import kotlin.text.Regex

internal class ListingUrlHandler(domain: String) : UrlHandler {
    /**
     * Groups 5, 6 and 7 are state, city and numeric id. An optional query of word=word pairs
     * joined by "&" may follow.
     */
    override val pattern: Regex =
        "(https://)?(www.)?($domain)/(listings|rentals)/([\\w+-]+)/([\\w+-]+)/(\\d+)(([?])((\\w+=\\w+)([&])?)+)?".toRegex()

    override fun matches(url: String): Boolean = pattern.matches(url)

    override fun parseListingUrl(listingUrl: String): ListingUrlData? {
        val matchResult = pattern.matchEntire(listingUrl)

        return if (matchResult != null) {
            val state = matchResult.groupValues[5]
            val city = matchResult.groupValues[6]
            val listingId = matchResult.groupValues[7].toInt()
            // Any occurrence of inquiry=true in the whole URL sets the flag.
            val isInquiry = listingUrl.contains("inquiry=true", false)
            // Hyphens and plus signs become spaces, and only the first character is upper-cased,
            // so "new-york" reads back as "New york".
            ListingUrlData(
                city = city.replace("-", " ", false).replace("+", " ", false).capitalize(),
                state = state.replace("-", " ", false).replace("+", " ", false).capitalize(),
                listingId = listingId,
                isInquiry = isInquiry
            )
        } else {
            null
        }
    }

    /**
     * Always emits the "listings" form, with lower-cased, hyphenated and encoded state and city.
     * For example, a listing in New York city with id 7 gives "/listings/<state>/new-york/7".
     */
    override fun buildListingPath(listing: Listing): String {
        val safeState = UrlBuilder.QueryEncoder
            .encodeComponent((listing.state.orEmpty()).lowercase(Locale.ROOT).replace(" ", "-", false))
        val safeCity = UrlBuilder.QueryEncoder
            .encodeComponent((listing.city.orEmpty()).lowercase(Locale.ROOT).replace(" ", "-", false))
        return "/listings/$safeState/$safeCity/${listing.id}"
    }
}
