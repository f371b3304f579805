/*
 * Turns a list of reservation detail rows into Epoxy models for the reservation details screen.
 * Each build walks the rows in order and maps each known row type to one model, except
 * ReservationInfoRow, which becomes five. Every model gets a fixed id and is added to this
 * controller, and clicks are routed back to the ReservationDetailInterface given at construction.
 * The store supplies the locale used to format the cancellation reason, and context supplies the
 * start date and duration titles. Calling setData with the row list triggers buildModels.
 */
package com.gardarel.listings.reservation.details

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.R
import com.gardarel.listings.reservation.details.ReservationDetailRow.ApproveButton
import com.gardarel.listings.reservation.details.ReservationDetailRow.DeclineButton
import com.gardarel.listings.reservation.details.ReservationDetailRow.EndEarlyActionRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.MessageRowBlue
import com.gardarel.listings.reservation.details.ReservationDetailRow.MessageRowWhite
import com.gardarel.listings.reservation.details.ReservationDetailRow.RenterProfileRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.ReservationCancellationReasonRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.ReservationInfoRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.ReservationListingInfoRow
import com.gardarel.listings.reservation.details.ReservationDetailRow.ReservationStatusRow
import com.gardarel.repositories.Store
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.CornerConfiguration.Square
import com.gardarel.utils.ui.epoxy.CornerConfiguration.Top
import com.gardarel.utils.ui.epoxy.DividerInsetConfiguration
import com.gardarel.utils.ui.epoxy.HorizontalDividerEpoxyModel
import com.gardarel.utils.ui.epoxy.SimpleTitleValueEpoxyModel

class ReservationDetailController(
    val context: Context,
    val store: Store,
    private val reservationDetailInterface: ReservationDetailInterface
) :
    TypedEpoxyController<List<ReservationDetailRow>>() {
    /**
     * A null list builds no models, and the order of data is the order in which rows are added.
     */
    override fun buildModels(data: List<ReservationDetailRow>?) {
        data?.forEach { item ->
            when (item) {
                is ReservationStatusRow -> {
                    // Fixed ids let Epoxy match a row across rebuilds, so it updates the existing
                    // view instead of creating a new one.
                    ReservationStatusEpoxyModel(item.stateTitle, item.statusInfo)
                        .id("reservationState").addTo(this)
                }
                is ReservationListingInfoRow -> {
                    ReservationListingInfoEpoxyModel(
                        item.listingName,
                        item.price,
                        item.photoUrl,
                        item.address,
                        item.onClickAction
                    )
                        .id("listingInfo").addTo(this)
                }

                is RenterProfileRow -> {
                    RenterProfileEpoxyModel(
                        item.renterInitials,
                        item.photoUrl,
                        item.name
                    ) {
                        // The lambda captures this item, so the renterId passed is the one from
                        // the build that created the model.
                        reservationDetailInterface.viewProfileClicked(item.renterId)
                    }.id("listingHostInfo").addTo(this)
                }
                is ReservationInfoRow -> {
                    // One info row expands into start date, duration and storage models, with
                    // dividers between them.
                    addStartDateDurationAndStoringRows(item)
                }
                is EndEarlyActionRow -> {
                    ReservationWhiteButtonEpoxyModel(
                        item.icon,
                        item.title,
                        item.tintColor
                    ) {
                        reservationDetailInterface.onEndEarlyClicked()
                    }.id("endEarlyAction").addTo(this)
                }
                is ApproveButton -> {
                    // Approve passes no icon and no tint, so the blue button shows no icon and
                    // keeps its existing tint.
                    ReservationBlueButtonEpoxyModel(null, item.title, null) {
                        reservationDetailInterface.approveReservation()
                    }.id("approve").addTo(this)
                }

                is DeclineButton -> {
                    ReservationWhiteButtonEpoxyModel(item.icon, item.title, item.iconTint) {
                        reservationDetailInterface.onDeclineReservationClicked()
                    }.id("decline").addTo(this)
                }
                is MessageRowWhite -> {
                    ReservationWhiteButtonEpoxyModel(item.icon, item.title, null) {
                        reservationDetailInterface.messageRenter(item.renter)
                    }.id("message").addTo(this)
                }
                is MessageRowBlue -> {
                    // The blue message variant forces a white icon tint, while the white variant
                    // passes no tint.
                    ReservationBlueButtonEpoxyModel(item.icon, item.title, R.color.white) {
                        reservationDetailInterface.messageRenter(item.renter)
                    }.id("message").addTo(this)
                }
                is ReservationCancellationReasonRow -> {
                    // The reason text is built from the row using the store's locale at the time
                    // of the build.
                    ReservationCancellationReasonEpoxyModel(
                        item.asReservationCancellationReason(store.locale)
                    )
                        .id("cancellationReason").addTo(this)
                }
                // The compose screen's rows have no Epoxy model.
                else -> Unit
            }.exhaustive
        }
    }

    /**
     * Adds the info section in a fixed order: start date, divider, duration, divider, then storage
     * details. Top corners on the first row and Square on the middle one shape the card from its
     * top down.
     */
    private fun addStartDateDurationAndStoringRows(item: ReservationInfoRow) {
        SimpleTitleValueEpoxyModel(
            context.getString(R.string.start_date),
            null,
            value = item.startDate,
            cornerConfiguration = Top
        ).id("startDate").addTo(this)
        // Both dividers are inset by grid_4, with white_dynamic as the inset colour.
        HorizontalDividerEpoxyModel(
            dividerColor = R.color.gray_10_dynamic,
            insetConfiguration = DividerInsetConfiguration(
                R.dimen.grid_4,
                R.color.white_dynamic
            )
        ).id("startDateDivider")
            .addTo(this)
        SimpleTitleValueEpoxyModel(
            context.getString(R.string.expected_duration),
            null,
            value = item.duration,
            cornerConfiguration = Square
        ).id("expectedDuration").addTo(this)

        HorizontalDividerEpoxyModel(
            dividerColor = R.color.gray_10_dynamic,
            insetConfiguration = DividerInsetConfiguration(
                R.dimen.grid_4,
                R.color.white_dynamic
            )
        ).id("durationDivider")
            .addTo(this)

        // seeMoreVisible comes straight from the row, and the storage model gets the whole
        // interface for its own callbacks.
        StorageDetailEpoxyModel(item.storing, item.seeMoreVisible, reservationDetailInterface)
            .id("storageDetails")
            .addTo(this)
    }
}
