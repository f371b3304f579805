/*
 * Finds, parses and builds links to listings on the configured site inside chat text. A single
 * regex, built from the environment's base URL, drives matching, id extraction, city and state
 * parsing, and the splitting of a typed message into plain-text and listing-URL items. Outgoing
 * links are built by NeighborURLHelper.
 */
package com.gardarel.chat

import com.gardarel.chat.dialog.ChatDialogItem
import com.gardarel.models.Listing
import com.gardarel.neighborutils.NeighborURLHelper
import javax.inject.Inject
import org.joda.time.DateTime

class ListingMessageHelper @Inject constructor(
    val neighborURLHelper: NeighborURLHelper
) {
    private fun extractBaseUrl(url: String): String {
        return url
            .removePrefix("https://")
            .removePrefix("www.")
    }

    /**
     * The path must be /listings or /rentals, then state, city and a numeric id, with an optional
     * query of word=word pairs joined by "&", such as "?inquiry=true".
     */
    private val listingUrlRegex = Regex(
        // Only allow /listings and /rentals
        // 1: protocol (optional)
        // 2: subdomain (optional)
        // 3: base URL
        // 4: listings | rentals
        // 5: state
        // 6: city
        // 7: listing id
        "(https://)?(www.)?(${extractBaseUrl(neighborURLHelper.environment.baseUrl)})/(listings|rentals)/([\\w+-]+)/([\\w+-]+)/(\\d+)(([?])((\\w+=\\w+)([&])?)+)?"
    )

    fun isListingUrl(url: String): Boolean {
        return listingUrlRegex.matches(url)
    }

    /**
     * Each regex hit is parsed again with matchEntire, and mapNotNull drops any hit that fails to
     * parse.
     */
    fun extractListingIds(userEnteredMessage: String): List<Int> {
        return listingUrlRegex
            .findAll(userEnteredMessage)
            .mapNotNull { match ->
                val url = match.groupValues[0]
                parseListingUrlData(url)?.listingId
            }
            .toMutableList()
    }

    fun extractListingId(url: String): Int? {
        return parseListingUrlData(url)?.listingId
    }

    /**
     * Splits a message into ordered items by comparing where the next text piece and the next URL
     * start; "Hi URL bye" yields text "Hi ", then the URL, then text " bye". Blank pieces are
     * dropped, and each item gets startMillis plus its order index, so timestamps are unique and
     * ascending.
     */
    internal fun extractMessageAndListingUrls(
        enteredMessage: String
    ): List<ChatDialogItem.TextMessage> {
        val urlMatches = mutableListOf<String>()
        listingUrlRegex.findAll(enteredMessage).forEach { match ->
            urlMatches.add(match.groupValues[0])
        }
        val nonUrlMatches = enteredMessage.split(listingUrlRegex)

        val result = mutableListOf<ChatDialogItem.TextMessage>()
        val textNoUrls = nonUrlMatches.filter { it.isNotBlank() }
        val startMillis = DateTime().millis

        var textPosition = 0
        var urlPosition = 0
        var lastTextIndex = 0
        var lastUrlIndex = 0

        var idx = 0
        while (textPosition < textNoUrls.size && urlPosition < urlMatches.size) {
            val nextTextIndex = enteredMessage.indexOf(textNoUrls[textPosition], lastTextIndex)
            val nextUrlIndex = enteredMessage.indexOf(urlMatches[urlPosition], lastUrlIndex)

            // Text goes first only when it starts strictly before the next URL.
            if (nextTextIndex < nextUrlIndex) {
                result.add(
                    ChatDialogItem.TextMessage.CommonTextMessage(
                        textNoUrls[textPosition],
                        startMillis + idx
                    )
                )
                idx++
                textPosition++
                lastTextIndex = nextTextIndex + textNoUrls[textPosition - 1].length
            } else {
                result.add(
                    ChatDialogItem.TextMessage.ListingUrlMessage(
                        urlMatches[urlPosition],
                        startMillis + idx
                    )
                )
                idx++
                urlPosition++
                lastUrlIndex = nextUrlIndex + urlMatches[urlPosition - 1].length
            }
        }

        // Do we still need to add anything else?
        while (textPosition < textNoUrls.size) {
            result.add(
                ChatDialogItem.TextMessage.CommonTextMessage(
                    textNoUrls[textPosition],
                    startMillis + idx
                )
            )
            idx++
            textPosition++
        }

        // Once one list runs out, leftover text pieces (loop above) and then leftover URLs are
        // appended after everything already interleaved, keeping their order.
        while (urlPosition < urlMatches.size) {
            result.add(
                ChatDialogItem.TextMessage.ListingUrlMessage(
                    urlMatches[urlPosition],
                    startMillis + idx
                )
            )
            idx++
            urlPosition++
        }

        return result
    }

    fun composeInquiryListingUrlMessage(listing: Listing): String {
        return neighborURLHelper.buildInquiryListingSharableUrl(
            listing,
            setOf("inquiry" to "true")
        )
    }

    fun composePickedListingUrlMessage(listing: Listing): String {
        return neighborURLHelper.buildListingSharableUrl(listing)
    }

    /**
     * The whole string must match; ".../listings/ca/san-francisco/12" gives "San francisco, Ca",
     * since "-" and "+" become spaces and only the first letter is capitalized.
     */
    @Deprecated(message = "Use ListingUrlData")
    fun extractCityAndState(listingUrl: String): String? {
        val matches = listingUrlRegex.matchEntire(listingUrl)
        if (matches != null) {
            return matches.let {
                val state = it.groupValues[5]
                val city = it.groupValues[6]
                city.replace("-", " ").replace("+", " ").capitalize() +
                    ", " + state.replace("-", " ").replace("+", " ").capitalize()
            }
        }
        return null
    }

    /**
     * Returns null unless the whole string matches; group 5 is the state, group 6 the city and
     * group 7 the id, with "-" and "+" turned into spaces.
     */
    fun parseListingUrlData(listingUrl: String): ListingUrlData? {
        val matches = listingUrlRegex.matchEntire(listingUrl)
        if (matches != null) {
            return matches.let {
                val state = it.groupValues[5]
                val city = it.groupValues[6]
                val listingId = it.groupValues[7].toInt()
                // A plain substring check, so "inquiry=true" anywhere in the URL sets the flag.
                val isInquiry = listingUrl.contains("inquiry=true")
                ListingUrlData(
                    city.replace("-", " ").replace("+", " "),
                    state.replace("-", " ").replace("+", " "),
                    listingId,
                    isInquiry
                )
            }
        }
        return null
    }
}
