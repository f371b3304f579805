package app.listing.ui

import android.content.res.Resources
import app.navigation4.TabState
import com.gardarel.models.BookingStatus
import com.gardarel.repositories.network.reservation.TabReservationModel

/**
 * Holds the resources, the selected sub-tab filter and the callbacks that rows invoke.
 */
internal class ReservationTabState(
    val resources: Resources,
    val subTab: TabState.ReservationsTab.ReservationFilter,
    val onTitleChange: (String) -> Unit,
    val onIdsSelected: (Set<String>) -> Unit,
    val onAction: (ReservationAction2) -> Unit,
    val onSelectionChanged: (Set<Int>) -> Unit,
    val onIndexSelected: (ReservationAction) -> Unit,
    val onMessage: (String) -> Unit,
    val onVisibilityChanged: (Boolean) -> Unit
) {
    companion object {
        /**
         * Builds the menu actions for one reservation from its booking state. The order of adds is
         * the display order. Every state that gets actions starts with details.
         */
        fun buildActions(
            reservation: TabReservationModel
        ): ArrayList<ReservationAction2> {
            val actions = ArrayList<ReservationAction2>()
            val state = reservation.state
            val reservationId = reservation.reservationId
            val pending = BookingStatus.Pending.instance
            // Pending offers only the details action.
            if (state == pending) {
                actions.add(
                    ReservationAction2.ViewReservationDetails(
                        reservationId
                    )
                )
            } else {
                val active = BookingStatus.Active.instance
                // Active is the only state that adds EndReservation.
                if (state == active) {
                    actions.add(
                        ReservationAction2.ViewReservationDetails(
                            reservationId
                        )
                    )
                    actions.add(
                        ReservationAction2.ViewReservationPayments(
                            reservationId
                        )
                    )
                    actions.add(
                        ReservationAction2.AddReservationPhotos(
                            reservationId
                        )
                    )
                    actions.add(
                        ReservationAction2.EndReservation(
                            reservationId
                        )
                    )
                } else {
                    val approved = BookingStatus.Approved.instance
                    // Approved adds CancelReservation where Active adds EndReservation.
                    if (state == approved) {
                        actions.add(
                            ReservationAction2.ViewReservationDetails(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationAction2.ViewReservationPayments(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationAction2.AddReservationPhotos(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationAction2.CancelReservation(
                                reservationId
                            )
                        )
                    } else {
                        // Ended, Evicted, Canceled and HostCanceled get details, payments and
                        // photos, but no end or cancel.
                        if (state != BookingStatus.Ended.instance && state != BookingStatus.Evicted.instance
                            && state != BookingStatus.Canceled.instance && state != BookingStatus.HostCanceled.instance
                        ) {
                            // A state outside these lists returns an empty list, so callers must
                            // handle no actions.
                            return actions
                        }
                        actions.add(
                            ReservationAction2.ViewReservationDetails(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationAction2.ViewReservationPayments(
                                reservationId
                            )
                        )
                        actions.add(
                            ReservationAction2.AddReservationPhotos(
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
