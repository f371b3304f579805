/*
 * Completion analytics events: each subclass fixes a noun and turns its arguments into string
 * key-value pairs, which go to the base event along with the Complete verb. Most subclasses pass
 * those pairs through the constructor; the search event replaces the properties map instead.
 */
package com.gardarel.logger.events

import com.gardarel.logger.AnalyticsEvent
import com.gardarel.logger.EventVerb

open class CompleteEvent(noun: String, vararg properties: Pair<String, String>) :
    AnalyticsEvent(EventVerb.Complete, noun, *properties) {

    data class CompleteListingQuestionnaire(val listingId: Int) : CompleteEvent(
        "listing questionnaire",
        "listingId" to listingId.toString()
    )

    data class CompleteFirstListingPublish(val hostEltv: Double) : CompleteEvent(
        "first listing publish",
        "hostEltv" to hostEltv.toString()
    )

    class CompleteSearch(
        lat: Double?,
        longitude: Double?,
        searchTerm: String
    ) : CompleteEvent("search") {
        /**
         * The search event passes no pairs and overrides the map directly. A missing coordinate is
         * therefore stored as the text "null", because toString on a null Double returns that.
         */
        override var properties: Map<String, String> = mapOf(
            "lat" to lat.toString(),
            "long" to longitude.toString(),
            "searchTerm" to searchTerm
        )
    }

    class CompleteSignOut : CompleteEvent("sign out")

    class CompleteCheckoutQuestionnaire(listingId: Int) : CompleteEvent(
        "checkout questionnaire",
        "listingId" to listingId.toString()
    )
}
