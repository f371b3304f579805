package app.chat.helpers

import app.links.ListingUrlData
import app.links.UrlBuilder

/**
 * Parsing of urls in chat messages. Urls are resolved with [neighborURLHelper] to get the corresponding listing id
 */
class UrlMessageParser(private val neighborURLHelper: UrlBuilder) {

    /**
     * Parse listing url from the "raw" url we get from the user's message (deeplink/universal link)
     * and get the listing id.
     */
    fun extractListingId(url: String) = neighborURLHelper.resolveLink(url)?.listingId

    /**
     * Parses the given [userEnteredMessage] and extracts all URLs matched by the rules of [neighborURLHelper].
     * Repeated urls are dropped. The returned list is sorted by the occurrence of the urls in
     * the message.
     */
    fun parseUrls(userEnteredMessage: String): List<ListingUrlData> {
        // Matches are keyed by their end offset. A later rule matching a URL that ends at the same
        // position replaces the earlier rule's entry.
        val result = mutableMapOf<Int, ListingUrlData>()

        neighborURLHelper.rules.forEach {
            // every match is keyed by its position in the message
            val matches =
                it.pattern
                    .findAll(userEnteredMessage)
                    .mapNotNull { match ->
                        it.parseListingUrl(match.value)?.let { urlData -> match.range.last + 1 to urlData }
                    }
            result.putAll(matches)
        }

        // Sorting by end offset gives message order. distinct then drops repeated URLs, relying on
        // ListingUrlData equality.
        return result.toSortedMap().values.distinct().toMutableList()
    }

    fun containsNeighborUrl(url: String) = neighborURLHelper.rules.any { it.matches(url) }
}
