/*
 * Turns the view model's list of TrackInvitesItem values into Epoxy models in list order, one per
 * item: a header, a referral row, or a footer whose click calls refresh on the Refreshable passed
 * in.
 */
package com.gardarel.referral.trackinvites

import app.referral.di.Refreshable
import app.referral.di.TrackInviteRowModel
import app.referral.di.TrackInvitesFooterModel
import app.referral.di.TrackInvitesHeaderModel
import com.airbnb.epoxy.TypedEpoxyController

class TrackInvitesController(private val trackInvitesInterface: Refreshable) :
    TypedEpoxyController<List<TrackInvitesViewModel.TrackInvitesItem>>() {
    /**
     * A null list adds no models. map is used only for its side effect of calling add, and its
     * result is discarded.
     */
    override fun buildModels(data: List<TrackInvitesViewModel.TrackInvitesItem>?) {
        data?.let {
            it.map { trackInviteItem ->
                when (trackInviteItem) {
                    is TrackInvitesViewModel.TrackInvitesItem.HeaderItem -> {
                        val headerModel = TrackInvitesHeaderModel(trackInviteItem.title)
                        // Header and footer use fixed ids and rows use the referral id. Epoxy
                        // expects unique model ids within one build, so a list should hold at most
                        // one header, one footer and one row per referral id.
                        headerModel.id("trackInvitesHeader")
                        add(headerModel)
                    }
                    is TrackInvitesViewModel.TrackInvitesItem.ReferralItem -> {
                        val rowModel = TrackInviteRowModel(
                            trackInviteItem.referral,
                            trackInviteItem.inviteCount,
                            trackInviteItem.pendingIds,
                            trackInviteItem.completedIds
                        )
                        rowModel.id(trackInviteItem.referral.id)
                        add(rowModel)
                    }
                    is TrackInvitesViewModel.TrackInvitesItem.FooterItem -> {
                        val footerModel = TrackInvitesFooterModel(
                            { trackInvitesInterface.refresh() },
                            trackInviteItem.showFooter
                        )
                        footerModel.id("trackInvitesFooter")
                        add(footerModel)
                    }
                }
            }
        }
    }
}
