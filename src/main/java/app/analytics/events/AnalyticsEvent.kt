/*
 * Declares the analytics events that are all logged under the Complete category. Each nested event
 * fixes its own action string. It turns its inputs into string key/value pairs that travel as
 * varargs to the base event. Singletons are used where an event has no properties. Optional text
 * inputs are usually sent as an empty string so that the key is still present. SearchEvent is the
 * one case that builds its property map directly.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent as BaseAnalyticsEvent
import app.analytics.EventCategories

/**
 * Open base for the nested events: the category is fixed to EventCategories.Complete, and the
 * received vararg array is spread with * so that the base constructor receives the same pairs.
 */
open class AnalyticsEvent(
    action: String,
    vararg properties: Pair<String, String>,
) : BaseAnalyticsEvent(EventCategories.Complete, action, *properties) {

    /**
     * The listing id is sent as its decimal text, for example 42 becomes "42".
     */
    data class CompleteListingQuestionnaire(val listingId: Int) : AnalyticsEvent(
        action = "listing questionnaire",
        "listingId" to listingId.toString(),
    )

    /**
     * An object, so every submit logs the same instance with no properties.
     */
    object ListingSubmitEvent : AnalyticsEvent(
        action = "listing submit",
    )

    /**
     * A null searchId is sent as "", so both keys are always included.
     */
    class CheckoutQuestionnaireEvent(listingId: Int, searchId: String?) : AnalyticsEvent(
        action = "checkout questionnaire",
        "listingId" to listingId.toString(),
        "searchId" to (searchId ?: "")
    )

    object AuthOtpAutofillEvent : AnalyticsEvent(
        action = "auth otp autofill"
    )

    /**
     * success is sent as "true" or "false".
     */
    data class CompleteAuthOTPRequest(val success: Boolean, val message: String?) : AnalyticsEvent(
        action = "auth otp request",
        "success" to success.toString(),
        "message" to (message ?: "")
    )

    // Properties are supplied through the map override instead of the constructor.
    class SearchEvent(
        lat: Double?,
        lng: Double?,
        searchTerm: String,
        searchId: String?,
        priorSearchId: String?,
        query: String?,
    ) : AnalyticsEvent(
        action = "search",
    ) {
        /**
         * The map is built once, when the event is constructed. Null searchId, priorSearchId and
         * query become "". lat and lng go through toString, so a null coordinate is sent as the
         * text "null".
         */
        override val properties: Map<String, String> = mapOf(
            "lat" to lat.toString(),
            "lng" to lng.toString(),
            "searchTerm" to searchTerm,
            "searchId" to (searchId ?: ""),
            "priorSearchId" to (priorSearchId ?: ""),
            "query" to (query ?: ""),
        )
    }

    data class CompleteImpersonating(
        val impersonatedUserId: Int?,
        val impersonatorUserId: Int,
    ) : AnalyticsEvent(
        action = "impersonating",
        "impersonatorId" to impersonatorUserId.toString(),
        "impersonatedId" to impersonatedUserId.toString(),
    )

    data class CompleteFilterApply(
        val filterName: String,
        val filterValue: String,
        val source: String?,
    ) : AnalyticsEvent(
        action = "filter apply",
        "filterName" to filterName,
        "filterValue" to filterValue,
        "source" to (source ?: ""),
    )

    /**
     * Each changed pair becomes its own property. An empty list logs the action with no
     * properties.
     */
    data class CompleteEditListing(
        val changedProperties: ArrayList<Pair<String, String>>
    ) : AnalyticsEvent(
        action = "edit listing",
        *changedProperties.toTypedArray()
    )

    data class CompletePersonaOnRegistration(
        val result: String,
        val inquiryId: String? = null,
        val message: String? = null
    ) : AnalyticsEvent(
        action = "persona on registration",
        "result" to result,
        "inquiryId" to (inquiryId ?: ""),
        "message" to (message ?: "")
    )

    /**
     * The Double goes through toString, so 12.5 is sent as "12.5".
     */
    data class CompleteFirstListingSubmit(val hostEltv: Double) : AnalyticsEvent(
        action = "first listing submit",
        "hostEltv" to hostEltv.toString()
    )

    data class CompleteVerificationOutcomeReceived(val verificationStatus: String) : AnalyticsEvent(
        action = "verification outcome received",
        "verificationStatus" to verificationStatus
    )

    /**
     * A class rather than an object, so each sign-out builds a new instance.
     */
    class SignOutEvent : AnalyticsEvent(
        action = "sign out"
    )

    data class CompletePricingInfoPage(
        val listingId: Int,
        val flow: String,
        val settledOption: String,
        val originalMeltaFenSelection: String,
        val preFilledMinimumSmartPrice: String,
        val settledMinimumSmartPrice: String,
        val recommendedMin: String,
        val recommendedMid: String,
        val recommendedMax: String,
        val settledFixedPrice: String
    ) : AnalyticsEvent(
        action = "pricing info page",
        "listingId" to listingId.toString(),
        "flow" to flow,
        "settledOption" to settledOption,
        "originalMeltaFenSelection" to originalMeltaFenSelection,
        "preFilledMinimumSmartPrice" to preFilledMinimumSmartPrice,
        "settledMinimumSmartPrice" to settledMinimumSmartPrice,
        "recommendedMin" to recommendedMin,
        "recommendedMid" to recommendedMid,
        "recommendedMax" to recommendedMax,
        "settledFixedPrice" to settledFixedPrice
    )

    /**
     * The keys differ from the field names: queryCharCount is sent as "queryLength" and fetchCount
     * as "fetchCountDuringSession".
     */
    data class CompletePlacesSession(
        val queryCharCount: Int,
        val fetchCount: Int,
        val placePicked: Boolean
    ) : AnalyticsEvent(
        action = "search place session",
        "queryLength" to queryCharCount.toString(),
        "fetchCountDuringSession" to fetchCount.toString(),
        "placePicked" to placePicked.toString()
    )
}
