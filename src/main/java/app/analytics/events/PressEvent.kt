/*
 * Defines analytics events in the Interaction category, one for each pressable control.
 * Parameterless presses are singleton objects. Presses that carry context are data classes whose
 * values are turned into strings and keyed under fixed names. All of them hand their name and
 * pairs to AnalyticsEvent through the open base constructor.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories

open class PressEvent(
    name: String,
    vararg pairs: Pair<String, String>
) : AnalyticsEvent(EventCategories.Interaction, name, *pairs) {

    object AutoDetectAddress: PressEvent("auto detect address")

    object ChooseMinimumProtectionPlanOption : PressEvent("choose minimum protection plan option")

    object ConfirmProtectionPlanDecline : PressEvent("confirm protection plan decline")

    /**
     * The property keys differ from the field names: listingViewMode is sent under "view", and
     * screen is sent under "screen".
     */
    data class PressDashboardLayoutButton(
        val listingViewMode: String,
        val screen: String,
    ): PressEvent("dashboard layout button", "screen" to screen, "view" to listingViewMode)

    /**
     * This event carries the same three id keys, in the same order, as PressRequestReviewButton.
     * Only the event name tells the two apart.
     */
    data class PressDismissReviewPromptButton(
        val reservationId: Int,
        val listingId: Int,
        val renterId: Int,
    ) : PressEvent(
        "dismiss review prompt button",
        "reservationId" to "$reservationId",
        "listingId" to "$listingId",
        "renterId" to "$renterId"
    )

    object FmdEducationTooltip: PressEvent("fmd education tooltip")

    data class PressHostOnboardingButton(
        val button: String
    ): PressEvent("host onboarding button", "button" to button)

    /**
     * programVersion defaults to a fixed string unless the caller supplies one, so most call sites
     * can pass only the button.
     */
    data class PressInviteShareButton(
        val button: String,
        val programVersion: String = "202307"
    ) : PressEvent("invite share button", "button" to button, "programVersion" to programVersion)

    data class PressListingSearchCard(
        val listingId: Int,
    ) : PressEvent("listing search card", "listingId" to "$listingId")

    object DeclineProtectionPlan : PressEvent("decline protection plan")

    /**
     * quoteProtectionLimit is reported under the key "quoteCoverageLimit". Because it is a Double,
     * 5000.0 is sent as "5000.0". The Int fields are sent as plain digits, so 250 becomes "250".
     */
    data class PressProtectionPlanQuoteOption(
        val quoteName: String,
        val quoteProtectionLimit: Double,
        val quoteDeductible: Int,
        val quoteDeductibleType: String,
        val quotePrice: Int,
    ) : PressEvent(
        "protection plan quote option",
        "quoteName" to quoteName,
        "quoteCoverageLimit" to "$quoteProtectionLimit",
        "quoteDeductible" to "$quoteDeductible",
        "quoteDeductibleType" to quoteDeductibleType,
        "quotePrice" to "$quotePrice",
    )

    data class PressRenterSalesPhoneNumber(
        val source: String,
    ): PressEvent("renter sales phone number", "source" to source)

    data class PressRequestReviewButton(
        val reservationId: Int,
        val listingId: Int,
        val renterId: Int,
    ) : PressEvent(
        "request review button",
        "reservationId" to "$reservationId",
        "listingId" to "$listingId",
        "renterId" to "$renterId"
    )

    /**
     * As a data object, its toString returns the object's name. The plain objects in this class
     * use the default identity-based toString instead.
     */
    data object PressReservedListingsLink : PressEvent("reserved listings link")

    object ReviewNotMovedInButton : PressEvent("review not moved in button")

    /**
     * The role is sent under the key "destination", not "newRole".
     */
    data class PressRoleSwitchTo(
        val newRole: String,
    ): PressEvent("switch to", "destination" to newRole)

    object SearchAddress: PressEvent("search address")

    object SubmitReviewButton : PressEvent("submit review button")

    object TypicalSizeOption : PressEvent("typical size option")

    /**
     * These disintermediation events carry no properties. Only the event name distinguishes them.
     */
    object DismissReportUserForDisintermediation : PressEvent("dismiss report user for disintermediation")

    object ReportUserFromDisintermediationWarning : PressEvent("report user from disintermediation warning")

    object DisintermediationWarningEditButton : PressEvent("disintermediation warning edit button")

    object SendDisintermediationMessage : PressEvent("send disintermediation message")
}
