/*
 * Raises an InitiateEmailDraft event on the presenter each time it is invoked as a no-argument
 * callback, addressed to the protection-plan help email address from resources.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.models.Reservation
import com.gardarel.rentals.R

internal class EmailDraftInitiator(
    private val presenter: RentalDetailPresenter,
    private val reservation: Reservation,
) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            resources.let {
                // The subject embeds the reservation id, so id 42 gives "Updated Items (42)"; the
                // body is fixed text.
                event.value = Event.InitiateEmailDraft(
                    recipientEmail = it.getString(
                        R.string.protection_plan_help_email_address,
                    ),
                    subject = "Updated Items (${reservation.id})",
                    body = "List and photos of updated items",
                )
            }
        }
    }
}
