/*
 * Marks the given ids as in progress, leaves bulk editing, empties the selection, then refreshes
 * the reservations.
 */
package app.listing.ui

internal suspend fun clearSelection(viewModel: ReservationsTabViewModel, ids: List<Int>) {
    viewModel.inProgressReservationIds.value = ids
    viewModel.isBulkEditing.value = false
    viewModel.selectedReservationIds.value = emptySet()
    viewModel.refreshReservations(true)
}
