/*
 * Turns a list of referral items into Epoxy models for the referral screen, one model per item
 * chosen by its subtype, in list order, after a fixed header spacer.
 */
package com.gardarel.listings.questionnaire.referral

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.LQEmptyHeaderSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQTitleTextEpoxyHolder
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.HorizontalDividerEpoxyModel

class LQReferralController : TypedEpoxyController<List<LQReferralItem>>() {

    override fun buildModels(items: List<LQReferralItem>?) {
        // The spacer is added before the null check, so it appears even when items is null or
        // empty.
        LQEmptyHeaderSpaceEpoxyHolder().id("HeaderSpace").addTo(this)

        // A null list adds nothing after the spacer. Because the when is forced exhaustive, a new
        // LQReferralItem subtype needs a branch here.
        items?.forEach { item ->
            when (item) {
                is LQReferralItem.LQReferralTitle -> {
                    LQTitleTextEpoxyHolder(item.referralTitleRes, item.referralDescRes).id("referralTitleDesc").addTo(this)
                }
                is LQReferralItem.LQReferralDetails -> {
                    LQReferralDetailsEpoxyHolder(item.showReferral300, item.yearlyAmt, item.referBonus).id("referralDetails").addTo(this)
                }
                is LQReferralItem.LQReferralStartEarning -> {
                    LQReferralStartEarningEpoxyHolder(item.onStartEarningClicked).id("startEarningBtn").addTo(this)
                }
                is LQReferralItem.LQReferralTitleDivider -> {
                    HorizontalDividerEpoxyModel().id("divider").addTo(this)
                }
            }.exhaustive
        }
    }
}
