/*
 * Immutable snapshot of the reservation info screen: renter name, optional message button, detail
 * and payouts tab states, a pending tab switch, refresh flag and refresh callback.
 */
package com.gardarel.listings.reservation.details

import app.reservation.details.DetailTabState
import app.reservation.details.PayoutsTabState
import app.ui.theme.ActionButtonData

/**
 * As a data class, the generated equals also compares the onRefreshRequested callback.
 */
data class ReservationInfoScreenState(
    val renterName: String,
    val messageRenterButtonData: ActionButtonData?,
    val detailTabState: DetailTabState,
    val payoutsTabState: PayoutsTabState,
    val pendingTabSwitch: ReservationDetailsViewModel.SelectedTab,
    val isRefreshing: Boolean,
    val onRefreshRequested: () -> Unit,
)
