/*
 * A closed set of events, in which only NextPayment and InitiateEmailDraft carry data: a
 * reservation id, or an email's recipient, subject and body.
 */
package com.gardarel.rentals.rentalDetails

sealed class Event {
    object ElreTia : Event()
    object MonthlyPrice : Event()
    object GoToProtectionPlanInfo : Event()
    data class NextPayment(val reservationId: Int) : Event()
    data class InitiateEmailDraft(
        val recipientEmail: String,
        val subject: String,
        val body: String
    ) : Event()
}
