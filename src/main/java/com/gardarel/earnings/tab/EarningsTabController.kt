/*
 * Turns a list of earnings tab items into Epoxy models, in list order, and sends each model's taps
 * to the click delegate. Setting data on the TypedEpoxyController triggers buildModels again.
 * Data-class items are matched by type, and singleton objects are matched by equality. Some items
 * produce several models, such as spacers and dividers around a prompt. Most kinds use fixed
 * string ids, so a kind repeated in one list would yield duplicate ids, which Epoxy rejects.
 */
package com.gardarel.earnings.tab

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.earnings.R
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.BlankSpaceEpoxyModel
import com.gardarel.utils.ui.epoxy.DividerInsetConfiguration
import com.gardarel.utils.ui.epoxy.HorizontalDividerEpoxyModel
import com.gardarel.utils.ui.epoxy.Subhead3EpoxyModel
import java.util.Locale

internal class EarningsTabController(
    private val clickDelegate: EarningsTabClickDelegate,
    private val locale: Locale
) : TypedEpoxyController<List<EarningsTabItem>>() {

    /**
     * Null data builds no models, which leaves the list empty.
     */
    override fun buildModels(data: List<EarningsTabItem>?) {
        data?.forEach {
            when (it) {
                is EarningsTabItem.EarningsAmountCard -> {
                    // The carousel receives three delegate method references, so its own buttons
                    // call the delegate directly.
                    EarningsAmountCarouselEpoxyModel(
                        item = it,
                        seeMonthlyBreakdownClick = clickDelegate::seeMonthlyBreakdownClick,
                        seeTotalBreakdownClick = clickDelegate::seeTotalBreakdownClick,
                        onHowPayoutsWorkClick = clickDelegate::howPayoutsWorkClick,
                        locale
                    ).id("EarningsCard").addTo(this)
                }
                is EarningsTabItem.EarnMoreHeader -> {
                    // A blank spacer goes before the header, so one header item yields two models.
                    BlankSpaceEpoxyModel().id("earnMoreSpace").addTo(this)
                    Subhead3EpoxyModel(
                        headerText = it.title,
                        textColorRes = R.color.black_dynamic
                    ).id("earnMoreHeader").addTo(this)
                }
                is EarningsTabItem.EarnMoreCard.ShareCurrentListing -> {
                    // The is-check smart casts the item, which lets the lambda read shareMessage.
                    EarnMoreCardModel(it) {
                        clickDelegate.shareClick(it.shareMessage)
                    }.id("share").addTo(this)
                }
                // Matching an object by equality gives no smart cast, so the item is cast to
                // EarnMoreCard before it is passed to the card model.
                EarningsTabItem.EarnMoreCard.ReferANeighbor -> {
                    EarnMoreCardModel(it as EarningsTabItem.EarnMoreCard) {
                        clickDelegate.referClick()
                    }.id("refer").addTo(this)
                }
                // Both referral variants call the same referClick and differ only in id and item
                // content.
                EarningsTabItem.EarnMoreCard.ReferANeighbor300 -> {
                    EarnMoreCardModel(it as EarningsTabItem.EarnMoreCard) {
                        clickDelegate.referClick()
                    }.id("refer300").addTo(this)
                }
                EarningsTabItem.EarnMoreCard.CreateAnotherListing -> {
                    EarnMoreCardModel(it as EarningsTabItem.EarnMoreCard) {
                        clickDelegate.createListingClick()
                    }.id("createAnother").addTo(this)
                }
                // The bank-account prompt becomes four models: a spacer, a top divider, the
                // prompt, and a bottom divider.
                EarningsTabItem.EarningsMissingInfo.ConnectBankAccount -> {
                    BlankSpaceEpoxyModel().id("connectBlank").addTo(this)
                    HorizontalDividerEpoxyModel()
                        .id("connectTopDivider")
                        .addTo(this)
                    EarningsTabMissingInfoEpoxyModel(it as EarningsTabItem.EarningsMissingInfo) {
                        clickDelegate.connectBankAccountClick()
                    }.id("connectBankAccount").addTo(this)
                    HorizontalDividerEpoxyModel()
                        .id("connectBottomDivider")
                        .addTo(this)
                }
                // The verify prompt has no spacer or top divider, so it yields two models.
                EarningsTabItem.EarningsMissingInfo.VerifyYourAccount -> {
                    EarningsTabMissingInfoEpoxyModel(it as EarningsTabItem.EarningsMissingInfo) {
                        clickDelegate.verifyAccount()
                    }.id("verifyAccount").addTo(this)
                    HorizontalDividerEpoxyModel()
                        .id("verifyBottomDivider")
                        .addTo(this)
                }
                EarningsTabItem.Divider -> {
                    // Unlike the plain dividers around the prompts, this divider takes an inset
                    // configuration.
                    HorizontalDividerEpoxyModel(
                        insetConfiguration = DividerInsetConfiguration(
                            insetMargin = R.dimen.grid_3,
                            insetColor = R.color.white_dynamic
                        )
                    ).id(it.hashCode()).addTo(this)
                }
            }.exhaustive
        }
    }
}
