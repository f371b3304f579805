/*
 * Turns the referral screen's list of ListItem values into Epoxy models each time setData is
 * called. Each item subtype maps to one model type, in list order. Rows that take the
 * ReferralScreenInterface send their clicks back to the activity. The ids let Epoxy match rows
 * between rebuilds. Null data builds no models.
 */
package com.gardarel.referral

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import referral.rows.EmailInvitesModel
import referral.rows.EmptyStateInvitesModel
import referral.rows.LoggedOutModel
import referral.rows.ReferralFooterModel
import referral.rows.ReferralLinkRowModel
import rows.ReferralScreenInterface
import referral.rows.ReferredUserRowModel
import referral.rows.ViewAllInvitesModel
import ui.epoxy.CustomHeadEpoxyModel

/**
 * Builds the Epoxy models for the referral screen's list items.
 */
class ReferralScreenController(
    private val resources: Resources,
    private val referralScreenInterface: ReferralScreenInterface
) : TypedEpoxyController<List<ReferralViewModel.ListItem>>() {

    /**
     * Fixed-string ids allow one such row per list; title rows are keyed by their string resource
     * and referral rows by the referral's id.
     */
    override fun buildModels(data: List<ReferralViewModel.ListItem>?) {

        // Maps items in order, so the screen order is the order of the view model's list.
        data?.map {

            when (it) {
                is ReferralViewModel.ListItem.HeaderRow -> {
                    HeaderRowModel(it)
                        .id("headerRow")
                }

                is ReferralViewModel.ListItem.TitleRow -> {
                    // Two title rows with the same string resource get the same id.
                    CustomHeadEpoxyModel(resources.getString(it.titleStringRes))
                        .id(it.titleStringRes)
                }

                is ReferralViewModel.ListItem.ShareLinkRow -> {
                    ReferralLinkRowModel(it.shareUrl, referralScreenInterface)
                        .id("referralLinkRow")
                }

                is ReferralViewModel.ListItem.EmailFormRow -> {
                    EmailInvitesModel(it.emails, it.shareLink, it.isOptedIn, referralScreenInterface)
                        .id("emailInvitesRow")
                }

                is ReferralViewModel.ListItem.ReferralRow -> {
                    ReferredUserRowModel(it.referral, it.statusStringRes, it.statusStyle)
                        .id(it.referral.referral.id)
                }

                is ReferralViewModel.ListItem.DividerRow -> {
                    // A DividerRow is shown as the view-all-invites row, with clicks sent to the
                    // interface.
                    ViewAllInvitesModel(referralScreenInterface)
                        .id("viewAllInvitesRow")
                }

                is ReferralViewModel.ListItem.NoReferralsRow -> {
                    EmptyStateInvitesModel()
                        .id("trackInvitesEmptyStateRow")
                }

                is ReferralViewModel.ListItem.SignedOutRow -> {
                    LoggedOutModel(referralScreenInterface)
                        .id("loggedOutRow")
                }

                is ReferralViewModel.ListItem.FooterRow -> {
                    ReferralFooterModel(referralScreenInterface)
                        .id("footerRow")
                }
            }
        }?.forEach {
            // addTo registers each model with this controller, which is only allowed while
            // buildModels is running.
            it.addTo(this)
        }
    }
}
