/*
 * Decides which protection-plan help screen a reservation shows, and builds that screen's state
 * once, when the object is constructed. The first quote in the plan response marks the renter as
 * protected. The upgrade deadline decides whether today is still inside the window. A
 * remote-config experiment arm decides whether unprotected renters get the generic view. These
 * inputs pick a Mode, which is bundled with the deadline text, the contact strings and the quote
 * into a ScreenState whose click callbacks post phone-dialer or email-draft Events for the view.
 */
package com.gardarel.rentals.protection

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent
import com.gardarel.models.Reservation
import com.gardarel.rentals.R
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import com.gardarel.utils.fromNeighborStringToJodaDate
import com.gardarel.utils.abtest.ProtectionPlanInReservationDetailExperiment
import com.gardarel.utils.abtest.RemoteConfigRepository

import org.joda.time.LocalDate

class SelectedProtectionPlanInfoPresenter(
    val resources: Resources,
    val store: Store,
    val remoteConfigRepository: RemoteConfigRepository,
    val protectionPlanResponse: RentalProtectionPlanResponse?,
    val reservation: Reservation
) : ViewModel() {

    private val today = LocalDate.now()
    private val ffShowEditProtectionPlan: Boolean
    /**
     * Only the first quote counts, so a null response or an empty quote list leaves the renter
     * unprotected.
     */
    private val selectedPlan = protectionPlanResponse?.quotes?.firstOrNull()
    /**
     * When the deadline string is absent or parses to null, the deadline falls back to yesterday,
     * so the window reads as closed.
     */
    private val deadline = protectionPlanResponse?.upgradeDeadlineString?.fromNeighborStringToJodaDate()?.toLocalDate() ?: today.minusDays(1)
    /**
     * The check includes the deadline day: when today equals the deadline, isAfter is false and
     * the renter is still in the window.
     */
    private val isWithInWindow = !today.isAfter(deadline)
    val readableDeadline = deadline.toString("MMMM dd, yyyy")
    val isProtected = selectedPlan != null
    val event = LiveEvent<Event>()
    val showGeneric: Boolean
    val mode: Mode
    val screenState: ScreenState

    init {
        ffShowEditProtectionPlan = remoteConfigRepository.protectionPlanInReservationDetailExperiment.activeArm == ProtectionPlanInReservationDetailExperiment.ExperimentArm.ShowProtectionPlan

        // Logic to determine which UX mode we are in...
        showGeneric = !ffShowEditProtectionPlan && !isProtected

        // Generic is checked first. Protected renters always get a specific mode, even when the
        // experiment arm hides editing.
        mode = when {
            showGeneric -> Mode.Generic

            isProtected && isWithInWindow -> Mode.ProtectedAndWithInWindow
            isProtected && !isWithInWindow -> Mode.ProtectedAndOutOfWindow

            !isProtected && isWithInWindow -> Mode.NonProtectedAndWithInWindow
            !isProtected && !isWithInWindow -> Mode.NonProtectedAndOutOfWindow

            else -> Mode.Generic
        }

        // These strings are only for display; the dialer handler reads a separate dialable number
        // resource.
        val readablePhone = resources.getString(R.string.protection_plan_help_number_readable)
        val readableEmail = resources.getString(R.string.neighbor_support_email_address)

        // screen-state
        screenState = ScreenState(
            mode,
            readableDeadline,
            readablePhone,
            readableEmail,
            selectedPlan,
            { onPhoneCallClicked() },
            { onEmailButtonClicked() }
        )
    }


    private fun onEmailButtonClicked() {
        val recipient = resources.getString(R.string.neighbor_support_email_address)
        val subject = "Protection Plan Help (${store.userId})"
        // The blank lines leave room for the user's message above a separator that carries the
        // user and reservation ids.
        val body = "\n\n\n\n ----------------------\nsession: ${store.userId}/${reservation.id}"
        event.value = Event.OpenEmailDraft(recipient, subject, body)
    }

    private fun onPhoneCallClicked() {
        event.value = Event.OpenPhoneDialer(resources.getString(R.string.protection_plan_help_number_dialable))
    }


    // UX Mode
    sealed class Mode {
        object ProtectedAndWithInWindow : Mode()
        object ProtectedAndOutOfWindow : Mode()
        object NonProtectedAndWithInWindow : Mode()
        object NonProtectedAndOutOfWindow : Mode()
        object Generic : Mode()
    }

    // Events
    sealed class Event {
        data class OpenPhoneDialer(val phoneNumber: String) : Event()
        data class OpenEmailDraft(val emailAddress: String, val subject: String, val body: String) : Event()
    }


    // State
    data class ScreenState(
        val mode: Mode,
        val readableDeadline: String,
        val readablePhone: String,
        val readableEmail: String,
        val planQuote: ProtectionPlanQuote?,
        val phoneCallClickAction: () -> Unit,
        val emailClickAction: () -> Unit
    )
}
