/*
 * Builds the protection-plan help screen's state once, at construction, and emits one-off effects
 * that open a phone dialer or an email draft. The init block reads the remote flag, the first
 * quote and the upgrade deadline. It picks one of the five contact modes from these and formats
 * the deadline, phone and email text from resources. The two click lambdas in the state post to
 * effects, which the screen observes. Nothing recomputes the state later, so the mode stays the
 * same even if the day changes while the screen is open.
 */
package com.gardarel.rentals.protection

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.gardarel.js.R
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import dates.DateFormatter
import com.hadilq.liveevent.LiveEvent
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.ReservationPlanArm
import app.review.UserPreferences

class ProtectionHelpViewModel(
    val resources: Resources,
    val session: UserPreferences,

    remoteConfig: RemoteConfigRepository,
    protectionPlanData: RentalProtectionPlanResponse?,

    val reservation: Reservation,
): ViewModel() {

    // -------------------------------------------------------------------------- State

    sealed class ContactMode {
        object DefaultMode: ContactMode()

        object ActiveNoQuoteMode : ContactMode()
        object ExpiredNoQuoteMode: ContactMode()

        object ActiveQuoteMode: ContactMode()
        object ExpiredQuoteMode: ContactMode()
    }

    data class ScreenState(
        val mode: ContactMode,
        val readableDeadline: String,
        val readablePhone: String,
        val readableEmail: String,
        val planQuote: ProtectionPlanQuote?,

        val phoneCallClickAction: () -> Unit,
        val emailClickAction: () -> Unit,
    )

    // -------------------------------------------------------------------------- Effects

    sealed class HelpEffect {
        data class OpenEmailDraft(
            val emailAddress: String,
            val subject: String,
            val body: String,
        ): HelpEffect()

        data class OpenPhoneDialer(
            val phoneNumber: String,
        ): HelpEffect()
    }

    /**
     * Effects are posted with setValue, so the click lambdas that post them must run on the main
     * thread.
     */
    val effects = LiveEvent<HelpEffect>()

    // -------------------------------------------------------------------------- Internal

    val state: ScreenState

    init {
        val now = LocalDate()
        // Only the ReservationOnArm arm counts as enabled, and every other arm is treated like
        // off.
        val isShowEnabled = remoteConfig.reservationProtectionPlanFlag.getSelectedArm() == ReservationPlanArm.ReservationOnArm
        // This is the first quote, or null when the plan data or its quote list is null or the
        // list is empty.
        val initialQuote = protectionPlanData?.quotes?.let { return@let it.firstOrNull() }

        // With no plan data or no deadline string, the deadline falls back to yesterday. The parsed
        // value is turned into a LocalDate with its own chronology, so the date is taken in that
        // chronology's zone.
        val deadline = protectionPlanData?.upgradeDeadlineString?.let { return@let DateFormatter.parseDateTime(it).let { LocalDate(it.millis, it.chronology) } } ?: now.minusDays(1)

        // The deadline day itself is still within the window.
        val isDeadlinePast = now.isAfter(deadline)
        val isQuotePresent = initialQuote != null

        // The pattern prints the full month name, a two-digit day and a four-digit year.
        val localDatePrinter = DateTimeFormat.forPattern("MMMM dd, yyyy")

        val newState = ScreenState(
            readableDeadline = localDatePrinter.print(deadline),
            readablePhone = resources.getString(R.string.protection_plan_help_number_readable),
            readableEmail = resources.getString(R.string.neighbor_support_email_address),
            planQuote = initialQuote,

            phoneCallClickAction = {
                effects.setValue(HelpEffect.OpenPhoneDialer(resources.getString(R.string.protection_plan_help_number_dialable)))
            },

            emailClickAction = {
                val subject = "Protection Plan Help (${session.getUserId()})"
                val body    = """



 ----------------------
session: ${session.getUserId()}/${reservation.id}"""

                effects.setValue(HelpEffect.OpenEmailDraft(
                    emailAddress = resources.getString(R.string.neighbor_support_email_address),
                    subject = subject,
                    body = body,
                ))
            },

            // The mode depends on the remote flag, on whether a quote exists and on the deadline.
            mode = if (!isShowEnabled && !isQuotePresent) {
                // This branch is reached only when the flag is off and there is no quote. A
                // present quote selects a quote mode whatever the flag says.
                ContactMode.DefaultMode
            } else if (isQuotePresent && isDeadlinePast) {
                ContactMode.ExpiredQuoteMode
            } else if (isQuotePresent && !isDeadlinePast) {
                ContactMode.ActiveQuoteMode
            } else if (!isQuotePresent && isDeadlinePast) {
                // Example: with the flag on and no plan data, the deadline is yesterday, so
                // isDeadlinePast is true and the mode is ExpiredNoQuoteMode.
                ContactMode.ExpiredNoQuoteMode
            } else if (!isQuotePresent && !isDeadlinePast) {
                // This is the case with the flag on, no quote, and a deadline of today or later.
                ContactMode.ActiveNoQuoteMode
            } else ContactMode.DefaultMode
        )
        state = newState
    }
}
