/*
 * Start events pair the Start verb with a noun and with string properties built from each
 * subclass's arguments.
 */
package com.gardarel.logger.events

import com.gardarel.logger.AnalyticsEvent
import com.gardarel.logger.EventVerb

open class StartEvent(noun: String, vararg properties: Pair<String, String>) :
    AnalyticsEvent(EventVerb.Start, noun, *properties) {

    data class StartListingQuestionnaire(val version: String = "1.0") : StartEvent(
        "listing questionnaire",
        "versionNumber" to version
    )

    class StartCheckoutQuestionnaire(listingId: Int) : StartEvent(
        "checkout questionnaire", "listingId" to listingId.toString()
    )

    /**
     * A null listingId becomes an empty string through orEmpty, so the "listingId" key is always
     * present. The version is fixed at "1.0" here, while the listing questionnaire event lets the
     * caller choose it.
     */
    data class StartListingCreationFlow(val listingId: Long?) : StartEvent(
        "listing creation flow",
        "versionNumber" to "1.0",
        "listingId" to listingId?.toString().orEmpty()
    )
}
