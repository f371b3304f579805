/*
 * Sealed set of rows the referral controller renders, each mapped to one Epoxy model. The divider
 * is a single object because it carries no data.
 */
package com.gardarel.listings.questionnaire.referral

import androidx.annotation.StringRes

sealed class LQReferralItem {

    data class LQReferralTitle(
            @StringRes val referralTitleRes: Int,
            @StringRes val referralDescRes: Int
    ) : LQReferralItem()

    data class LQReferralDetails(
            val showReferral300: Boolean,
            val yearlyAmt: Int,
            val referBonus: Int
    ) : LQReferralItem()

    data class LQReferralStartEarning(val onStartEarningClicked: () -> Unit) : LQReferralItem()

    object LQReferralTitleDivider : LQReferralItem()
}
