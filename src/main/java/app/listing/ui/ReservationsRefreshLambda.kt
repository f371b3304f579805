/*
 * Loads one page of reservations grouped by address for ReservationsTabViewModel, either from the
 * start or from the current response's next cursor. Inside a screen view tracker span, it fetches
 * the page and appends it to the earlier items when paging. On a fresh load it clears the caches.
 * On success it fetches renters and listings in parallel, then publishes the result.
 */
package app.listing.ui

import app.links.mapResource
import app.review.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the reservations grouped by address, either from the start or from the cursor of the
 * current response, and updates the view model's caches with the result.
 */
internal class ReservationsRefreshLambda(
    private val viewModel: ReservationsTabViewModel,
    private val refresh: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.screenViewTracker.begin(null)

        val reservationsByAddressResponse =
            viewModel.reservationsByAddressResponse.value?.dataOrNull()
        val cursorForRequest =
            if (refresh || reservationsByAddressResponse == null) {
                null
            } else {
                reservationsByAddressResponse.pageInfo?.nextCursor
            }

        // True whenever no cursor is sent, including paging when the current response has no next
        // cursor, so that call reloads from the start.
        val nextPage = cursorForRequest == null

        val requestedStatuses =
            viewModel.statusFilters.map { it.label }

        val resultWithoutToggles =
            viewModel.reservationRepository.fetchReservationsGroupedByAddress(
                statuses = requestedStatuses,
                cursor = cursorForRequest
            )

        val result =
            resultWithoutToggles.mapResource { page ->
                val pageItems =
                    if (nextPage) {
                        page.pageItems
                    } else {
                        // Paging keeps the earlier groups first and appends the new ones, so 3
                        // existing groups plus 2 fetched gives 5.
                        page.pageItems.toCollection(
                            reservationsByAddressResponse?.pageItems.orEmpty().toMutableList()
                        )
                    }

                // A fresh load with exactly one address group marks that group's header as
                // toggled.
                if (nextPage && pageItems.size == 1) {
                    viewModel.toggledHeaders.l(
                        setOf(
                            pageItems.first().address.toString()
                        )
                    )
                }

                page.copy(pageItems = pageItems)
            }

        if (nextPage) {
            viewModel.listingsById.clear()
            viewModel.rentersById.clear()
            viewModel.listingMetadataByListingId.clear()
        }

        // Renters, listings and addressPages use only this fetched page, not the merged list, and
        // the index is rebuilt while both fetches run.
        if (resultWithoutToggles is Success) {
            val fetchRentersJob =
                scope.async {
                    viewModel.fetchRentersForReservations(
                        resultWithoutToggles.data.pageItems.flatMap { it.page }
                    )
                }

            val fetchListingsJob =
                scope.async {
                    viewModel.fetchListingsForReservations(
                        resultWithoutToggles.data.pageItems.flatMap { it.page }
                    )
                }

            viewModel.addressPages.putAll(
                resultWithoutToggles.data.pageItems.associateBy {
                    it.address.toString()
                }.mapValues { (_, page) ->
                    Success(page)
                }
            )
            viewModel.rebuildReservationIndex()

            fetchRentersJob.await()
            fetchListingsJob.await()
        }

        // Published only after both fetches have finished.
        viewModel.reservationsByAddressResponse.l(result)

        // Left untouched when already empty.
        if (
            viewModel.inProgressReservationIds.value.orEmpty().isNotEmpty()
        ) {
            viewModel.inProgressReservationIds.l(emptyList())
        }

        viewModel.screenViewTracker.end()
    }
}
