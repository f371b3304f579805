package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories

/**
 * Every subclass reports under EventCategories.Interaction, and its pairs are passed unchanged to
 * AnalyticsEvent as the event properties.
 */
open class AnalyticsEvent2(
    name: String,
    vararg pairs: Pair<String, String>
) : AnalyticsEvent(EventCategories.Interaction, name, *pairs) {

    object AutoDetectAddress: AnalyticsEvent2("auto detect address")

    object ChooseMinimumProtectionPlanOption : AnalyticsEvent2("choose minimum protection plan option")

    object ConfirmProtectionPlanDecline : AnalyticsEvent2("confirm protection plan decline")

    /**
     * The key "view" carries listingViewMode.
     */
    data class PressDashboardLayoutButton(
        val listingViewMode: String,
        val screen: String,
    ): AnalyticsEvent2("dashboard layout button", "screen" to screen, "view" to listingViewMode)

    /**
     * Ids are sent as decimal strings, so 42 becomes "42".
     */
    data class PressDismissReviewPromptButton(
        val reservationId: Int,
        val listingId: Int,
        val renterId: Int,
    ) : AnalyticsEvent2(
        "dismiss review prompt button",
        "reservationId" to "$reservationId",
        "listingId" to "$listingId",
        "renterId" to "$renterId"
    )

    object FmdEducationTooltip: AnalyticsEvent2("fmd education tooltip")

    data class PressHostOnboardingButton(
        val button: String
    ): AnalyticsEvent2("host onboarding button", "button" to button)

    /**
     * When a caller omits programVersion, "202307" is still sent, so the key is always present.
     */
    data class PressInviteShareButton(
        val button: String,
        val programVersion: String = "202307"
    ) : AnalyticsEvent2("invite share button", "button" to button, "programVersion" to programVersion)

    data class PressListingSearchCard(
        val listingId: Int,
    ) : AnalyticsEvent2("listing search card", "listingId" to "$listingId")

    object DeclineProtectionPlan : AnalyticsEvent2("decline protection plan")

    /**
     * The key is "quoteCoverageLimit", not the field name. The Double is sent through toString, so
     * 10000 becomes "10000.0".
     */
    data class PressProtectionPlanQuoteOption(
        val quoteName: String,
        val quoteProtectionLimit: Double,
        val quoteDeductible: Int,
        val quoteDeductibleType: String,
        val quotePrice: Int,
    ) : AnalyticsEvent2(
        "protection plan quote option",
        "quoteName" to quoteName,
        "quoteCoverageLimit" to "$quoteProtectionLimit",
        "quoteDeductible" to "$quoteDeductible",
        "quoteDeductibleType" to quoteDeductibleType,
        "quotePrice" to "$quotePrice",
    )

    data class PressRenterSalesPhoneNumber(
        val source: String,
    ): AnalyticsEvent2("renter sales phone number", "source" to source)

    data class PressRequestReviewButton(
        val reservationId: Int,
        val listingId: Int,
        val renterId: Int,
    ) : AnalyticsEvent2(
        "request review button",
        "reservationId" to "$reservationId",
        "listingId" to "$listingId",
        "renterId" to "$renterId"
    )

    /**
     * As a data object, its toString gives the plain name instead of an identity hash.
     */
    data object PressReservedListingsLink : AnalyticsEvent2("reserved listings link")

    object ReviewNotMovedInButton : AnalyticsEvent2("review not moved in button")

    /**
     * The new role is reported under the key "destination".
     */
    data class PressRoleSwitchTo(
        val newRole: String,
    ): AnalyticsEvent2("switch to", "destination" to newRole)

    object SearchAddress: AnalyticsEvent2("search address")

    object SubmitReviewButton : AnalyticsEvent2("submit review button")

    object TypicalSizeOption : AnalyticsEvent2("typical size option")

    object DismissReportUserForDisintermediation : AnalyticsEvent2("dismiss report user for disintermediation")

    object ReportUserFromDisintermediationWarning : AnalyticsEvent2("report user from disintermediation warning")

    object DisintermediationWarningEditButton : AnalyticsEvent2("disintermediation warning edit button")

    object SendDisintermediationMessage : AnalyticsEvent2("send disintermediation message")
}
