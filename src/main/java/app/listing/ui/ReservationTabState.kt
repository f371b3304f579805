/*
 * Turns a grouped-by-address reservations response into the flat list of rows a reservation subtab
 * shows, and maps booking statuses to option-menu actions. buildRows walks the address groups in
 * order. It emits a header per address and, under each expanded header, one row per reservation
 * followed by a loading or error row taken from that address's page resource. The state holds only
 * vals: expansion, selection and bulk-edit mode live with the caller. Row interactions report
 * changes through the constructor callbacks, and the caller passes the new values back in on the
 * next build.
 */
package app.listing.ui

import android.content.res.Resources
import app.navigation4.TabState
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.User
import com.gardarel.repositories.network.reservation.ReservationAddressPage
import com.gardarel.repositories.network.reservation.ReservationsGroupedByAddressResponse
import com.gardarel.repositories.network.reservation.TabReservationModel

/**
 * The callbacks carry all output. onToggleHeader gets a header's raw address on long press,
 * selectHeaders the new set of expanded keys, and onIndexedActionSelected the new set of selected
 * ids. onReservationSelected and onActionSelected get row and menu actions, loadNextPage gets an
 * address key to retry, and isInBulkEditMode gets true on a long press.
 */
internal class ReservationTabState(
    val resources: Resources,
    val subTab: TabState.TabFilter.ReservationFilter,
    val onToggleHeader: (String?) -> Unit,
    val selectHeaders: (Set<String>) -> Unit,
    val onActionSelected: (ReservationMenuAction) -> Unit,
    val onIndexedActionSelected: (Set<Int>) -> Unit,
    val onReservationSelected: (ReservationAction) -> Unit,
    val loadNextPage: (String) -> Unit,
    val isInBulkEditMode: (Boolean) -> Unit
) {
    /**
     * The rows of the subtab: a header per address and, under each expanded header, the rows of
     * its loaded reservations (a loading row while its next page loads, an error row when it failed).
     */
    fun buildRows(
        reservationsByAddressRes: Resource<ReservationsGroupedByAddressResponse>,
        toggledHeaders: Set<String>,
        selectedReservations: Set<Int>,
        inProgressReservationIds: List<Int>,
        listingsMap: Map<Int, Listing>,
        listingsOtherNameMetadataMap: Map<Int, List<ListingMetadataItem>>,
        rentersMap: Map<Int, User>,
        isBulkEditing: Boolean?,
        layoutMode: ReservationListRow.RowLayout,
        addressPages: Map<String, Resource<ReservationAddressPage>>,
    ): List<ReservationListRow> {
        val rows = ArrayList<ReservationListRow>()
        // If the response has no data or no pageItems, the result is an empty list; index is used
        // only to mark the first header.
        reservationsByAddressRes.data?.pageItems.orEmpty().forEachIndexed { index, header ->
            val key = header.address.toString()
            val pageRes = addressPages[key]
            // Reservations loaded through the address's own page resource replace the ones
            // embedded in the grouped response; until that page has data, the embedded page is
            // shown.
            val reservations = pageRes?.data?.page ?: header.page
            val isExpanded = key in toggledHeaders
            // onExpansionToggled captures isExpanded and toggledHeaders at build time. For
            // example, with toggledHeaders {"A"}, tapping header "B" sends {"A","B"}, and tapping
            // "A" sends an empty set.
            rows += ReservationListRow.AddressHeaderRow(
                key = key,
                reservationsCount = header.total,
                title = header.address ?: resources.getString(R.string.no_address_specified),
                address = header.address,
                isExpanded = isExpanded,
                isFirst = index == 0,
                onLongPress = { onToggleHeader(header.address) },
                onExpansionToggled = { selectHeaders(if (isExpanded) toggledHeaders - key else toggledHeaders + key) },
            )
            // A collapsed header contributes only itself, with no reservation, loading or error
            // rows, even while its page is loading or has failed.
            if (!isExpanded) return@forEachIndexed
            reservations.forEach { reservation ->
                val id = reservation.id
                // A busy reservation gets a disabled row with a progress indicator, a disabled
                // checkbox and options turned off.
                val busy = id in inProgressReservationIds
                // selected is captured at build time. In bulk-edit mode a click sends the
                // selection with this id toggled (e.g. {1,2} and id 2 give {1}); otherwise a click
                // opens details. A null isBulkEditing counts as off, which also hides the
                // checkbox. A long press turns bulk edit on and adds the id.
                val selected = id in selectedReservations
                val listing = listingsMap[reservation.listingId]
                val renter = rentersMap[reservation.userId]
                val pending = reservation.state == BookingStatus.Pending
                // listKey "A/7" for key "A" and id 7 keeps keys distinct across addresses. The
                // title falls back from listingName to the first other-name metadata value, then
                // storageTypeLabel, then "". The renter name is the first name plus the last
                // initial and a dot. The price gets a "$" prefix or is "" when missing, and start
                // and end dates keep their first 10 characters.
                rows += ReservationListRow.ReservationRow(
                    listKey = "$key/$id",
                    reservationId = id,
                    listingCoverPhotoUrl = listing?.photos?.firstOrNull()?.url,
                    listingTitle = listing?.listingName
                        ?: listingsOtherNameMetadataMap[reservation.listingId]?.firstOrNull()?.value
                        ?: listing?.storageTypeLabel.orEmpty(),
                    renterPublicName = renter?.let { "${it.firstName} ${it.lastName.take(1)}." },
                    renterPhotoUrl = renter?.mProfilePhotoUrl,
                    firstMonthDiscount = null,
                    monthlyPrice = reservation.mPriceAtReservationDollars?.let { "$$it" }.orEmpty(),
                    storing = reservation.storingDisplay ?: reservation.storing,
                    reservationPhotoUrls = reservation.photos.orEmpty().map { it.url },
                    showReservationPhoto = !reservation.photos.isNullOrEmpty(),
                    isCheckboxVisible = isBulkEditing == true,
                    isCheckboxEnabled = !busy,
                    isCheckboxSelected = selected,
                    isDisabled = busy,
                    layout = layoutMode,
                    startDate = reservation.mStartDate?.take(10),
                    estDuration = null,
                    renewalDate = reservation.mRenewalDate,
                    endDate = reservation.mEndDate?.take(10),
                    primaryButtonData = if (pending) ActionButtonData(resources.getString(R.string.approve)) {
                        // Only Pending reservations get buttons: the primary approves and the
                        // secondary declines, both through onReservationSelected with this id; for
                        // every other status both are null.
                        onReservationSelected(ReservationAction.ApproveReservation(id))
                    } else null,
                    secondaryButtonData = if (pending) ActionButtonData(resources.getString(R.string.decline)) {
                        onReservationSelected(ReservationAction.DeclineReservation(id))
                    } else null,
                    enableOptions = !busy,
                    showProgressIndicator = busy,
                    unreadMessagesCount = reservation.unreadMessageCount ?: 0,
                    instantlyApproved = false,
                    onClicked = {
                        if (isBulkEditing == true) onIndexedActionSelected(if (selected) selectedReservations - id else selectedReservations + id)
                        else onReservationSelected(ReservationAction.ViewReservationDetails(id))
                    },
                    onLongPress = {
                        isInBulkEditMode(true)
                        onIndexedActionSelected(selectedReservations + id)
                    },
                    getAvailableOptions = { buildActions(reservation) },
                    onOptionMenuClicked = onActionSelected,
                    onReservationPhotoClicked = { onReservationSelected(ReservationAction.AddReservationPhotos(it)) },
                    onMessageClicked = { onActionSelected(ReservationMenuAction.OpenChat(it)) },
                )
            }
            when {
                // An error page adds a retry row whose callback calls loadNextPage for this key; a
                // loading page adds the shared loading row; any other resource, or no page at all,
                // adds nothing.
                pageRes is ErrorResource<*> -> rows += ReservationListRow.VariationErrorRow(key) { loadNextPage(key) }
                pageRes is Loading<*> -> rows += ReservationListRow.LoadingMoreReservationsRow
            }
        }
        return rows
    }

    companion object {
        /**
         * Returns a new list in display order. Pending gives details only; Active gives details,
         * payments, photos and end; Approved gives details, payments, photos and cancel. Ended,
         * Evicted, Canceled and HostCanceled give details, payments and photos.
         */
        fun buildActions(
            reservation: TabReservationModel
        ): ArrayList<ReservationMenuAction> {
            val actions = ArrayList<ReservationMenuAction>()
            val state = reservation.state
            val reservationId = reservation.id
            val pending = BookingStatus.Pending
            if (state == pending) {
                actions.add(
                    ReservationMenuAction.ViewReservationDetails(
                        reservationId
                    )
                )
            } else {
                val active = BookingStatus.Active
                if (state == active) {
                    actions.add(
                        ReservationMenuAction.ViewReservationDetails(
                            reservationId
                        )
                    )
                    actions.add(
                        ReservationMenuAction.ViewReservationPayments(
                            reservationId
                        )
                    )
                    actions.add(
                        ReservationMenuAction.AddReservationPhotos(
                            reservationId
                        )
                    )
                    actions.add(
                        ReservationMenuAction.EndReservation(
                            reservationId
                        )
                    )
                } else {
                    val approved = BookingStatus.Approved
                    if (state == approved) {
                        actions.add(
                            ReservationMenuAction.ViewReservationDetails(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationMenuAction.ViewReservationPayments(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationMenuAction.AddReservationPhotos(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationMenuAction.CancelReservation(
                                reservationId
                            )
                        )
                    } else {
                        // Any status outside the seven handled here returns the still-empty list,
                        // so that reservation's menu offers no options.
                        if (state != BookingStatus.Ended && state != BookingStatus.Evicted
                            && state != BookingStatus.Canceled && state != BookingStatus.HostCanceled
                        ) {
                            return actions
                        }
                        actions.add(
                            ReservationMenuAction.ViewReservationDetails(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationMenuAction.ViewReservationPayments(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationMenuAction.AddReservationPhotos(
                                reservationId
                            )
                        )
                    }

                }

            }
            return actions
        }
    }
}
