/*
 * Loads the signed-in renter's reservations, the listings and metadata they refer to, and their
 * reviews, then turns them into a list of tab rows published through rows. refresh runs one
 * coroutine that first fetches reservations and keeps only pending, payable or terminal ones. It
 * then fetches listings, listing metadata, reservation metadata and reviews, caches them in the
 * nullable fields, and passes them to buildRows. buildRows orders rows as pending, then active or
 * approved, then a collapsible history whose rows appear only while historyExpanded is true. Empty
 * and failed loads still post a row list, so the view always has something to draw.
 */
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
import livedata.SingleLiveEvent
import rentals.tab.handlers.RentalsFilterLambda
import kotlinx.coroutines.launch
import app.links.listingLabel
import app.navigation4.TabSelector
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences

/**
 * The cached fields stay null until the first successful load; refresh runs from init, so building
 * the view model already starts network work for a logged-in user.
 */
internal class RentalsTabViewModel(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository,
    private val store: UserPreferences,
    internal val tabState: TabSelector,
    internal val featureFlags: RemoteConfigRepository,
    private val reviewRepository: ReviewRepository,
) : ViewModel() {

    // The reservations they have rented, or pending to be rented out
    internal var reservations: List<Reservation>? = null

    // Prebuilt map of listing id to listing for easier listing retrieval
    internal var listingsById: Map<Int, Listing>? = null

    // Prebuilt map of reservation id to reservation metadata for easier retrieval
    internal var reservationMetadata: Map<Int, List<ReservationMetadatum>>? = null

    // Pending and Published reviews
    internal var reviews: List<Review>? = null

    // Prebuilt map of listing id to listing metadata for easier retrieval
    internal var listingMetadata: Map<Int, List<ListingMetadataItem>>? = null

    internal val openDetails = SingleLiveEvent<Reservation>()

    internal val openDetailsNew = SingleLiveEvent<Reservation>()

    // Whether the history section is expanded (null until decided)
    internal var historyExpanded: Boolean? = null

    /**
     * One refresh may post several values here: Loading, then Success with rows or the error pair
     * from showError.
     */
    internal val rows = MutableLiveData<Resource<List<TabRow>>>()

    private val uiEvent = SingleLiveEvent<Unit>()

    init {
        // The first load runs with refresh = false.
        refresh()
    }

    /**
     * Posts a list holding only a divider, then an ErrorResource with the localized message, in
     * that order.
     */
    private fun showError() {
        rows.postValue(Success(listOf(TabRow.DividerRow)))
        rows.postValue(ErrorResource(resources.getString(R.string.an_error_occurred_gathering_data)))
    }

    /**
     * The flag is passed to the reservation, listing-metadata and reservation-metadata calls;
     * getListingsByIds always receives true and the reviews call always receives false.
     */
    fun refresh(refresh: Boolean = false) {
        // Without a logged-in user there is nothing to load
        if (!store.isLoggedIn()) {
            // A logged-out user gets a single spacer row and no repository calls.
            rows.postValue(Success(listOf(TabRow.SpacerRow)))
            return
        }

        viewModelScope.launch {
            // Loading keeps the previous rows' data, so the current list can stay visible while
            // reloading.
            rows.value = Loading(rows.value?.data)

            // Get all reservations for the renter
            when (val reservationsResponse =
                reservationRepository.getReservationsForRenter(store.getUserId(), refresh)) {
                is Success -> {
                    // Reservations in any other state are dropped here and never reach buildRows.
                    val payableState = reservationsResponse.data.filter { it.isPayableState() ||
                        it.getState() == BookingStatus.Pending || it.isTerminalState() }
                    reservations = payableState
                    // History opens automatically only while no choice has been recorded, and all
                    // on an empty list is true. With three terminal reservations it becomes true;
                    // with one pending and two terminal it stays null and history shows collapsed.
                    if ((reservations?.all { it.isTerminalState() } == true) && historyExpanded == null) {
                        historyExpanded = true
                    }
                    // No kept reservations means a lone divider row, and no listing calls are
                    // made.
                    if (payableState.isEmpty()) {
                        rows.postValue(Success(listOf(TabRow.DividerRow)))
                    } else {
                        // Get all listing IDs needed to get all displayed listings
                        val listingIds = payableState.map { reservation -> reservation.listingId }
                        val listingResponse = listingRepository.getListingsByIds(listingIds, true)
                        // Listing metadata is requested for every fetched reservation, including
                        // those the filter dropped.
                        val allListingIds = reservationsResponse.data.map { reservation -> reservation.listingId }
                        val listingMetadataResponse = listingRepository.getMultipleListingMetadataItems(
                            allListingIds,
                            refresh)

                        // Get reservation metadata for each reservation
                        val reservationIds = payableState.map { reservation -> reservation.id.toString() }
                        // A failed metadata call yields null data, which becomes an empty list, so
                        // missing reservation metadata never fails the load.
                        val reservationMetadataResponse = reservationRepository.getMultipleReservationMetadataItems(ArrayList(reservationIds), refresh)
                        val reservationMetadatumResponse = reservationMetadataResponse.data?: listOf()
                        // Reservations with no metadata entries have no key in this map.
                        reservationMetadata = reservationMetadatumResponse.groupBy { it.reservationId }

                        // Only a listing or listing-metadata failure aborts with showError; review
                        // and reservation-metadata failures just leave gaps in the rows.
                        if (listingResponse !is Success || listingMetadataResponse !is Success) {
                            showError()
                        } else {
                            // This may be null when the reviews call fails; buildRows then treats
                            // every eligible history reservation as having no review.
                            reviews = reviewRepository.getPendingAndPublishedReviewsByRenter(store.getUserId(), false).data
                            // If two listings share an id, the later one wins.
                            listingsById = listingResponse.data.associateBy { it.id }
                            listingMetadata = listingMetadataResponse.data.groupBy { it.listingId }
                            // The !! operands were assigned non-null values just above.
                            val newRows = buildRows(
                                payableState,
                                listingsById!!,
                                listingMetadata!!,
                                reservationMetadata!!,
                                reviews,
                            )
                            // Set directly rather than posted, since this coroutine runs on the
                            // main thread.
                            rows.value = Success(newRows)
                        }

                    }
                }
                else -> showError()
            }
        }

    }

    /**
     * Pending and active rows never show the review reminder. The subtitle fills the monthly-price
     * string with the total fees to two decimals, or with an empty amount when the reservation has
     * no fees.
     */
    private fun reservationRow(
        listing: Listing,
        reservation: Reservation,
        listingMetadata: List<ListingMetadataItem>?,
    ): ReservationRow =
        ReservationRow(
            reviewReminderIndicator = false,
            title = listing.listingLabel(listingMetadata),
            reservationId = reservation.id,
            subtitle =
                resources.getString(
                    R.string.monthly_price_with_amount,
                    reservation.fees?.let { ListingPriceInfo(it).getTotalFees().format(2) } ?: "",
                ),
            coverImageUrl = listing.imageUrl,
        )

    /**
     * Takes its data as parameters rather than reading the fields, so it can be rerun on cached
     * data. Each section header is added only when its filter is non-empty, but reservations whose
     * listing is missing from listingsById are skipped silently, so a header can appear with no
     * rows under it.
     */
    internal fun buildRows(
        reservationList: List<Reservation>,
        listingsById: Map<Int, Listing>,
        listingMetadata: Map<Int, List<ListingMetadataItem>>,
        reservationMetadata: Map<Int, List<ReservationMetadatum>>,
        reviews: List<Review>?,
    ): List<TabRow> =
        buildList {
            // Split by state; the history holds every terminal reservation
            val pending = reservationList.filter { reservation ->
                reservation.getState() == BookingStatus.Pending
            }
            val active = reservationList.filter { reservation ->
                reservation.getState() == BookingStatus.Active || reservation.getState() == BookingStatus.Approved
            }
            val history = reservationList.filter { reservation ->
                reservation.isTerminalState()
            }
            // Pending reservations
            if (pending.isNotEmpty()) {
                add(
                    SectionRow(resources.getString(R.string.pending_reservations)),
                )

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
                // The history header is shown whenever history is non-empty; a null
                // historyExpanded draws it as collapsed.
                add(
                    CollapsibleSectionRow(
                        title = resources.getString(R.string.history),
                        onClicked = RentalsFilterLambda(this@RentalsTabViewModel),
                        expanded = historyExpanded ?: false,
                    ),
                )

                // Rows appear only for an explicit true; null counts as collapsed.
                if (historyExpanded == true) {
                    addAll(
                        history.mapNotNull { reservation ->
                            val listing =
                                listingsById[reservation.listingId] ?: return@mapNotNull null
                            val listingMetadata = listingMetadata[reservation.listingId]
                            val reservationMetadata = reservationMetadata[reservation.id]
                            // The end date comes from the reservation's own end date. Failing
                            // that, it uses the creation time of the first renter-cancel
                            // metadatum, then of the first host-cancel metadatum. A step that
                            // yields null falls through to the next one.
                            val endDate = reservation._endDate?.let {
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
                            // Without any date the subtitle is the bare word Ended.
                            val subtitle = endDate?.let {
                                "Ended: ${DateFormatter.format("MMM d, yyyy", it)}"
                            } ?: "Ended"
                            // Reviews are matched by listing, not by reservation, so one review of
                            // a listing clears the reminder for every past reservation there.
                            val review = reviews?.find { review ->
                                review.listingId == listing.id
                            }

                            // The reminder shows only when no review matches and the state is
                            // outside the listed set. A HostCanceled reservation with no review
                            // gets no reminder; a terminal reservation in any other state with no
                            // review for its listing gets one.
                            ReservationRow(
                                reviewReminderIndicator = review == null &&
                                    reservation.getState() !in setOf(
                                        BookingStatus.Pending,
                                        BookingStatus.Approved,
                                        BookingStatus.Canceled,
                                        BookingStatus.HostCanceled,
                                    ),
                                title =
                                listing.listingLabel(
                                    listingMetadata,
                                ),
                                reservationId = reservation.id,
                                subtitle = subtitle,
                                coverImageUrl = listing.imageUrl,
                            )
                        },
                    )
                }
            }
        }
}
