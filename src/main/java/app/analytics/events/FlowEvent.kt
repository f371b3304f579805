/*
 * Defines analytics events in the Flow category. Each nested type passes a fixed event name and
 * string key/value pairs up to AnalyticsEvent. Callers create one instance per occurrence; the
 * singleton object serves events that carry no data.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories

open class FlowEvent(
    name: String,
    vararg pairs: Pair<String, String>
) : AnalyticsEvent(EventCategories.Flow, name, *pairs) {

    /**
     * A null searchId becomes an empty string through orEmpty, so the "searchId" key is present on
     * every event.
     */
    class CheckoutQuestionnaire(
        listingId: Int,
        searchId: String?,
    ) : FlowEvent(
        "checkout questionnaire",
        "listingId" to "$listingId",
        "searchId" to searchId.orEmpty()
    )

    /**
     * The pairs list impersonatorId before impersonatedId, which is the reverse of the
     * constructor's parameter order.
     */
    data class StartImpersonating(
        val impersonatedUserId: Int,
        val impersonatorUserId: Int
    ) : FlowEvent(
        "impersonating",
        "impersonatorId" to "$impersonatorUserId",
        "impersonatedId" to "$impersonatedUserId"
    )

    /**
     * versionNumber is always the literal "2.1". A null listingId is sent as "", and 42L is sent
     * as "42".
     */
    data class StartListingCreationFlow(
        val listingId: Long?,
    ) : FlowEvent(
        "listing creation flow",
        "versionNumber" to "2.1",
        "listingId" to (listingId?.toString() ?: "")
    )

    object PersonaOnRegistration : FlowEvent("persona on registration")
}
