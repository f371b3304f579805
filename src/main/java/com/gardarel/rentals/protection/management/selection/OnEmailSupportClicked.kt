/*
 * Emits an email-support event whose subject and body footer both carry the reservation id; the
 * footer also carries the rentals project id.
 */
package com.gardarel.rentals.protection.management.selection

internal fun PPMSelectionViewModel.onEmailSupportClicked() {
    eventLiveData.value =
        PPMSelectionViewModel.Event.EmailSupport(
            context.getString(R.string.neighbor_support_address),
            "Protection Plan Help (Reservation:$reservationId)",
            "\n\n\n\n ----------------------\nsession: ${sessionManager.rentalsProjectId}/$reservationId"
        )
}
