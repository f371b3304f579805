/*
 * Builds the base-price questionnaire screen as a fixed header space, then one model per item in
 * list order, then a fixed footer space. Null data still yields the header and footer. Each item's
 * callbacks are passed straight through to its holder, and `exhaustive` makes the `when` an
 * expression, so the compiler forces every item subtype to be handled.
 */
package com.gardarel.listings.questionnaire.price

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.HorizontalDividerWithMargin16EpoxyModel
import com.gardarel.listings.questionnaire.rows.LQEmptyFooterSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyHeaderSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQTitleTextEpoxyHolder
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQMinMaxPriceBulletInfoEpoxyHolder
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionEpoxyHolder
import com.gardarel.utils.exhaustive

class LQBasePriceController : TypedEpoxyController<List<LQBasePriceItem>>() {

    override fun buildModels(data: List<LQBasePriceItem>?) {
        // Added before the loop so the header space is always the first model.
        LQEmptyHeaderSpaceEpoxyHolder().id("HeaderSpace").addTo(this)
        data?.forEach { item ->
            when (item) {
                is LQBasePriceItem.BasePriceDivider -> {
                    // The divider id comes from the item, so several dividers can appear with
                    // distinct ids.
                    HorizontalDividerWithMargin16EpoxyModel().id(item.dividerId).addTo(this)
                }

                is LQBasePriceItem.BasePriceDiscountQuestion -> {
                    // The holder reports two values on change, and only the Boolean reaches the
                    // item's action. The second one is dropped.
                    LQSelectionQuestionEpoxyHolder(
                        data = item.questionData,
                        currentSelection = item.currentSelection,
                        onSelectionChanged = { boolean, _ ->
                            item.selectionUpdateAction.invoke(boolean)
                        }
                    )
                        .id("basePriceDiscountOption").addTo(this)
                }

                is LQBasePriceItem.BasePriceRecommendationAlert -> {
                    // The holder's single lambda is wired to the item's dismiss action.
                    LQPriceOutOfRangeAlertEpoxyHolder {
                        item.onDismissClicked.invoke()
                    }.id("basePriceAlert").addTo(this)
                }

                is LQBasePriceItem.MinMaxBasePriceBulletInfo -> {
                    // The min and max prices and the bullet icon are passed through as given.
                    LQMinMaxPriceBulletInfoEpoxyHolder(
                        minPrice = item.minPrice,
                        maxPrice = item.maxPrice,
                        bulletIcon = item.bulletIcon
                    ).id("suggestedPrice").addTo(this)
                }

                is LQBasePriceItem.BasePriceWithRecommendedPrice -> {
                    // The base price is turned into text with a safe call, so 120 becomes "120"
                    // and a null price stays null rather than becoming the text "null".
                    LQBasePriceWithRecommendationHolder(
                        basePrice = item.basePrice?.toString(),
                        recommendedPrice = item.recommendedPrice,
                        renterPayment = item.renterPayment,
                        onPriceChange = item.onPriceChanged,
                    ).id("basePriceWithRecommendation").addTo(this)
                }

                is LQBasePriceItem.LQPageTitleWithDescription ->
                    LQTitleTextEpoxyHolder(
                        titleText = item.titleTextRes,
                        descText = item.descTextRes
                    ).id("basePriceInquiryTitle").addTo(this)
            }.exhaustive
        }
        // Added after the loop so the footer space is always the last model.
        LQEmptyFooterSpaceEpoxyHolder().id("FooterSpace").addTo(this)
    }
}
