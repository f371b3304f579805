/*
 * Loads the user without forcing a refresh and, if data returns, emits a
 * ShowPostApprovalGarreVikSheet event carrying it.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Listing

private suspend fun ChatDialogViewModel.fetchUserForReservation(
    userId: Int,
    reservation: com.gardarel.models.Reservation,
    listing: Listing
) {
    val onRefresh: Boolean = false
    userRepository.getUser(userId, onRefresh).data?.let {
        dialogEvents.value = ChatDialogEvent.ShowPostApprovalGarreVikSheet(reservation, listing, it)
    }
}
