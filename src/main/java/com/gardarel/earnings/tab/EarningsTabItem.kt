/*
 * Models the rows of an earnings tab as one sealed hierarchy: action cards and missing-info
 * prompts built from string, drawable and color resource ids, plus a divider, a text header and an
 * amount card. Because the hierarchy is sealed, a `when` over EarningsTabItem can be exhaustive,
 * so adding a subtype makes existing exhaustive `when` expressions fail to compile until they
 * handle it.
 */
package com.gardarel.earnings.tab

import com.gardarel.earnings.R
import com.gardarel.utils.ui.epoxy.CornerConfiguration

sealed class EarningsTabItem {
    /**
     * Each subtype passes fixed resource ids to this constructor. titleColor stays null unless a
     * subtype supplies one, and only the two referral cards do.
     */
    sealed class EarnMoreCard(
        val title: Int,
        val description: Int,
        val drawableIconId: Int,
        val cornerConfig: CornerConfiguration,
        val titleColor: Int? = null,
    ) : EarningsTabItem() {
        /**
         * This is the only card with per-instance data, so it is a data class and its equality
         * compares only shareMessage.
         */
        data class ShareCurrentListing(val shareMessage: String) :
            EarnMoreCard(
                R.string.shareCurrentListings,
                R.string.shareCurrentListingsDescription,
                R.drawable.ic_share_android,
                CornerConfiguration.Bottom
            )

        object CreateAnotherListing :
            EarnMoreCard(
                R.string.createANewListing,
                R.string.createANewListingDescription,
                R.drawable.ic_home_plus_circle,
                CornerConfiguration.Square
            )

        object ReferANeighbor :
            EarnMoreCard(
                R.string.referral_prompt,
                R.string.referral_prompt_description,
                R.drawable.ic_people,
                CornerConfiguration.Top,
                R.color.green_60_dynamic
            )

        /**
         * Differs from ReferANeighbor only in its title and description strings.
         */
        object ReferANeighbor300 :
            EarnMoreCard(
                R.string.referral_prompt_300,
                R.string.referral_prompt_description_300,
                R.drawable.ic_people,
                CornerConfiguration.Top,
                R.color.green_60_dynamic
            )
    }

    object Divider : EarningsTabItem()

    data class EarnMoreHeader(val title: String) : EarningsTabItem()

    data class EarningsAmountCard(
        val monthName: String,
        val monthEarnings: Double,
        val totalEarnings: Double,
    ) : EarningsTabItem() {
        /**
         * Breakdowns are enabled only for strictly positive amounts: monthEarnings 12.5 gives
         * true, while 0.0, a negative value or NaN gives false.
         */
        fun shouldEnableMonthlyBreakdown(): Boolean = monthEarnings > 0.0
        fun shouldEnableTotalBreakdown(): Boolean = totalEarnings > 0.0
    }

    /**
     * Unlike EarnMoreCard, iconColor is required and there is no corner setting.
     */
    sealed class EarningsMissingInfo(
        val title: Int,
        val description: Int,
        val icon: Int,
        val iconColor: Int
    ) : EarningsTabItem() {

        object ConnectBankAccount :
            EarningsMissingInfo(
                R.string.connectBankAccount,
                R.string.connectBankAccountDesc,
                R.drawable.ic_money,
                R.color.gray_50_dynamic
            )

        object VerifyYourAccount :
            EarningsMissingInfo(
                R.string.verifyYourAccount,
                R.string.inOrderForListingsToBePublic,
                R.drawable.ic_neighbor_warning,
                R.color.red_50_dynamic
            )
    }
}
