/*
 * Turns the dashboard's item list into Epoxy models, adding one row model per item in list order.
 * buildModel picks the row class from the item's concrete type and gives it a fixed id for that
 * type.
 */
package com.gardarel.android.host.dashboard

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.utils.exhaustive

class HostDashboardController: TypedEpoxyController<List<HostDashboardItem>>() {
    /**
     * Models are added in the same order as the items, so the data list's order is the on-screen
     * order.
     */
    override fun buildModels(data: List<HostDashboardItem>) {
        data.forEach { item ->
            buildModel(item)
        }
    }

    /**
     * Each type always gets the same literal id. A list holding two items of the same type would
     * therefore yield two models with one id.
     */
    private fun buildModel(data: HostDashboardItem) {
        return when(data) {
            is HostDashboardItem.ReferralPromptItem -> {
                // addTo(this) registers the model with this controller during the current build.
                HDReferralInfoRow(data).apply {
                    id("referralInfoRow")
                }.addTo(this)
            }
            is HostDashboardItem.UnreadMessageCardItem -> {
                HDUnreadMessageCardRow(data).apply {
                    id("unreadMessageRow")
                }.addTo(this)
            }
            is HostDashboardItem.PendingReservationListCard -> {
                HDPendingReservationCardRow(data).apply {
                    id("pendingReservations")
                }.addTo(this)
            }
            is HostDashboardItem.EarningsCardData -> {
                HDEarningsGraphCardRow(data).apply {
                    id("earningsGraph")
                }.addTo(this)
            }
            is HostDashboardItem.ListYourSpaceRowData -> {
                HDListYourSpaceRow(data).apply {
                    id("listYourSpace")
                }.addTo(this)
            }
            is HostDashboardItem.UpcomingPayoutCardItem -> {
                HDUpcomingPayoutCardRow(data).apply {
                    id("upcomingPayoutCard")
                }.addTo(this)
            }
        }.exhaustive
    }
}
