/*
 * Sends one analytics event when the host completes the pricing page. Every settled, pre-filled
 * and recommended value passes through unchanged as text.
 */
package app.listing.pricing

import app.analytics.Logger
import app.analytics.events.AnalyticsEvent
import com.gardarel.listings.questionnaire.QuestionnaireStep

/**
 * The price step's analytics: the page's settled pricing, sent when the host moves on.
 */
class ListingsViewModel(private val analytics: Logger, private val launchMode: QuestionnaireStep) {

    /**
     * The arguments go to CompletePricingInfoPage by position. Two swapped String arguments would
     * still compile, so keep this order matching the event's constructor.
     */
    fun pricingInfoPageEvent(
        listingId: Int,
        flow: String,
        settledOption: String,
        originalSelection: String,
        preFilledMinimumSmartPrice: String,
        settledMinimumSmartPrice: String,
        recommendedMin: String,
        recommendedMid: String,
        recommendedMax: String,
        settledFixedPrice: String
    ) {
        analytics.trackEvent(
            AnalyticsEvent.CompletePricingInfoPage(
                listingId, flow, settledOption, originalSelection, preFilledMinimumSmartPrice,
                settledMinimumSmartPrice, recommendedMin, recommendedMid, recommendedMax, settledFixedPrice
            )
        )
    }
}
