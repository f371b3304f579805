package com.gardarel.rentals.tab

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.rentals.tab.TabRow.CollapsibleSectionRow
import com.gardarel.rentals.tab.TabRow.ReservationRow
import com.gardarel.rentals.tab.TabRow.SectionRow
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import com.gardarel.repositories.network.review.ReviewRepository
import dates.DateFormatter
import events.SingleLiveEvent
import rentals.tab.handlers.RentalsFilterLambda
import kotlinx.coroutines.launch
import links.listingLabel
import app.navigation4.TabSelector
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences

internal class RentalsTabViewModel(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository,
    private val store: UserPreferences,
    private val tabCoordinator: TabSelector,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val reviewRepository: ReviewRepository,
) : ViewModel() {

    // The reservations they have rented, or pending to be rented out
    private var reservations: List<Reservation>? = null

    // Prebuilt map of listing id to listing for easier listing retrieval
    private var listingsById: Map<Int, Listing>? = null

    // Prebuilt map of reservation id to reservation metadata for easier retrieval
    private var reservationMetadata: Map<Int, List<ReservationMetadatum>>? = null

    // Pending and Published reviews
    private var reviews: List<Review>? = null

    // Prebuilt map of listing id to listing metadata for easier retrieval
    private var listingMetadata: Map<Int, List<ListingMetadataItem>>? = null

    private val openReservationEvent = SingleLiveEvent<Reservation>()

    private val actionReservationEvent = SingleLiveEvent<Reservation>()

    // Whether the history section is expanded (null until decided)
    private var historyExpanded: Boolean? = null

    private val rows = MutableLiveData<Resource<List<TabRow>>>()

    private val uiEvent = SingleLiveEvent<Unit>()

    init {
        loadData()
    }

    private fun showError() {
        // Both values go through postValue, so when they are queued together observers may only
        // see the ErrorResource.
        rows.postValue(Success(listOf(TabRow.DividerRow)))
        rows.postValue(ErrorResource(resources.getString(R.string.an_error_occurred_gathering_data)))
    }

    /**
     * The refresh flag reaches the reservation, listing-metadata and reservation-metadata
     * requests, but not the listing or review requests.
     */
    private fun loadData(refresh: Boolean = false) {
        // Without a logged-in user there is nothing to load
        if (!store.isLoggedIn) {
            // Logged-out users get a single spacer row and no network requests.
            rows.postValue(Success(listOf(TabRow.SpacerRow)))
            return
        }

        viewModelScope.launch {
            // Keeps the previous rows in the Loading state so they stay visible during a reload.
            rows.value = Loading(rows.value?.data)

            // Get all reservations for the renter
            when (val reservationsResponse =
                reservationRepository.getReservationsForRenter(store.userId, refresh)) {
                is Success -> {
                    // Only payable, pending and terminal reservations are kept; all later requests
                    // and rows use this list.
                    val payableState = reservationsResponse.data.filter { it.isPayableState ||
                        it.state == BookingStatus.Pending || it.isTerminalState }
                    reservations = payableState
                    // Every kept reservation being terminal, including an empty list, opens the
                    // history once; after that a load never changes the user's choice.
                    if ((reservations?.all { it.isTerminalState } == true) && historyExpanded == null) {
                        historyExpanded = true
                    }
                    if (payableState.isEmpty()) {
                        // With nothing to show, no listing or metadata requests are made and only
                        // a divider is shown.
                        rows.postValue(Success(listOf(TabRow.DividerRow)))
                    } else {
                        // Get all listing IDs needed to get all displayed listings
                        val listingIds = payableState.map { reservation -> reservation.listingId }
                        val listingResponse = listingRepository.getListingsByIds(listingIds, true)
                        // Listing metadata is requested for the listings of every returned
                        // reservation, not only the ones kept by the filter above.
                        val allListingIds = reservationsResponse.data.map { reservation -> reservation.listingId }
                        val listingMetadataResponse = listingRepository.getListingMetadataItems(
                            allListingIds,
                            refresh)

                        // Get reservation metadata for each reservation
                        val reservationIds = payableState.map { reservation -> reservation.reservationId }
                        val reservationMetadataResponse = reservationRepository.getMultipleReservationMetadataItems(reservationIds, refresh)
                        // A failed metadata request yields an empty list, which leaves the history
                        // without cancel-reason dates to fall back on.
                        val reservationMetadatumResponse = reservationMetadataResponse.data?: listOf()
                        reservationMetadata = reservationMetadatumResponse.groupBy { it.reservationId }

                        // Only a failed listing or listing-metadata request shows the error;
                        // failed reservation metadata becomes an empty map and the rows are still
                        // built.
                        if (listingResponse !is Success || listingMetadataResponse !is Success) {
                            showError()
                        } else {
                            // Reviews are never refreshed, and a failed request leaves them null,
                            // so no history row finds a review.
                            reviews = reviewRepository.getPendingAndPublishedReviewsByRenter(store.userId, false).data
                            listingsById = listingResponse.data.associateBy { it.id }
                            listingMetadata = listingMetadataResponse.data.groupBy { it.listingId }
                            val newRows = buildRows(
                                payableState,
                                listingsById!!,
                                listingMetadata!!,
                                reservationMetadata!!,
                                reviews,
                            )
                            // viewModelScope runs on the main thread, so the value can be set
                            // directly here.
                            rows.value = Success(newRows)
                        }

                    }
                }
                else -> showError()
            }
        }

    }

    /**
     * Pending and active rows always pass false as the first argument; with no fees the amount
     * placeholder gets an empty string.
     */
    private fun reservationRow(
        listing: Listing,
        reservation: Reservation,
        listingMetadata: List<ListingMetadataItem>?,
    ): ReservationRow =
        ReservationRow(
            false,
            label = listing.listingLabel(listingMetadata),
            id = reservation.reservationId,
            subtitle =
                resources.getString(
                    R.string.monthly_price_with_amount,
                    reservation.fees?.let { ListingPriceInfo(it).totalFees.formatAmount(precision = 2) } ?: "",
                ),
            imageUrl = listing.imageUrl,
        )

    private fun buildRows(
        reservationList: List<Reservation>,
        listingsById: Map<Int, Listing>,
        listingMetadata: Map<Int, List<ListingMetadataItem>>,
        reservationMetadata: Map<Int, List<ReservationMetadatum>>,
        reviews: List<Review>?,
    ): List<TabRow> =
        buildList {
            // Split by state; the history holds every terminal reservation
            val pending = reservationList.filter { reservation ->
                reservation.state == BookingStatus.Pending
            }
            // A kept reservation that is not pending, active, approved or terminal falls into no
            // section and gets no row.
            val active = reservationList.filter { reservation ->
                reservation.state == BookingStatus.Active || reservation.state == BookingStatus.Approved
            }
            val history = reservationList.filter { reservation ->
                reservation.isTerminalState
            }
            // Pending reservations
            if (pending.isNotEmpty()) {
                add(
                    SectionRow(resources.getString(R.string.pending_reservations)),
                )

                // Reservations whose listing was not returned are dropped instead of failing the
                // whole list.
                addAll(
                    pending.mapNotNull { reservation ->
                        listingsById[reservation.listingId]?.let { listing ->
                            reservationRow(
                                listing,
                                reservation,
                                listingMetadata[reservation.listingId],
                            )
                        }
                    },
                )
            }

            // Active reservations
            if (active.isNotEmpty()) {
                add(
                    SectionRow(resources.getString(R.string.rented_spaces)),
                )

                addAll(
                    active.mapNotNull { reservation ->
                        listingsById[reservation.listingId]?.let { listing ->
                            reservationRow(
                                listing,
                                reservation,
                                listingMetadata[reservation.listingId],
                            )
                        }
                    },
                )
            }

            // Done reservations
            if (history.isNotEmpty()) {
                // The header is added even when collapsed, so the section can still be toggled.
                add(
                    CollapsibleSectionRow(
                        label = resources.getString(R.string.history),
                        tabSelector = RentalsFilterLambda(this@RentalsTabViewModel),
                        expand = historyExpanded ?: false,
                    ),
                )

                // A null flag counts as collapsed, so rows appear only after it is explicitly
                // true.
                if (historyExpanded == true) {
                    addAll(
                        history.mapNotNull { reservation ->
                            val listing =
                                listingsById[reservation.listingId] ?: return@mapNotNull null
                            val listingMetadata = listingMetadata[reservation.listingId]
                            val reservationMetadata = reservationMetadata[reservation.reservationId]
                            // End date falls back to the creation time of the
                            // "reservation_cancel_reason" metadatum, then
                            // "reservation_host_cancel_reason"; with none of them the subtitle is
                            // plain "Ended".
                            val endDate = reservation.endDate?.let {
                                DateFormatter.parse(it)
                            } ?: reservationMetadata?.firstOrNull { metadatum ->
                                metadatum.key == "reservation_cancel_reason"
                            }?.createdAt?.let {
                                DateFormatter.parse(it)
                            } ?: reservationMetadata?.firstOrNull { metadatum ->
                                metadatum.key == "reservation_host_cancel_reason"
                            }?.createdAt?.let {
                                DateFormatter.parse(it)
                            }
                            val subtitle = endDate?.let {
                                "Ended: ${endDate.format("MMM d, yyyy")}"
                            } ?: "Ended"
                            // Reviews are matched by listing, so one review for a listing counts
                            // for every reservation of that listing.
                            val review = reviews?.find { review ->
                                review.listingId == listing.id
                            }

                            // The first argument is true only for a reservation with no review
                            // whose state is outside this set.
                            ReservationRow(
                                review == null &&
                                    reservation.state !in setOf(
                                        BookingStatus.Pending,
                                        BookingStatus.Approved,
                                        BookingStatus.Canceled,
                                        BookingStatus.HostCanceled,
                                    ),
                                label =
                                listing.listingLabel(
                                    listingMetadata,
                                ),
                                id = reservation.reservationId,
                                subtitle = subtitle,
                                imageUrl = listing.imageUrl,
                            )
                        },
                    )
                }
            }
        }
}
