/*
 * Builds the Epoxy models for the discount screen from a list of DiscountItem. Every build places
 * a header spacer first and a footer spacer last. Between them, a title row or a price question
 * row is added for each item in order. Null data gives only the two spacers.
 */
package com.gardarel.listings.questionnaire.discount

import com.airbnb.epoxy.TypedEpoxyController
import app.questionnaire.BasePriceQuestionModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQDiscountController : TypedEpoxyController<List<DiscountItem>>() {

    override fun buildModels(data: List<DiscountItem>?) {
        val headerSpaceModel = EmptyHeaderSpaceModel()
        headerSpaceModel.id("HeaderSpace")
        add(headerSpaceModel)

        data?.forEach { currentItem ->
            if (currentItem is DiscountItem.PageTitleWithDescription) {
                // Both text fields of the item go straight into the title model.
                val titleModel = TitleTextQuestionModel(currentItem.titleTextRes, currentItem.descTextRes)
                // The id is a constant, so Epoxy can match this row across rebuilds; this holds
                // only if the list has at most one title item.
                titleModel.id("firstMonthDiscountTitle")
                add(titleModel)
            } else if (currentItem is DiscountItem.DiscountQuestion) {
                val questionModel = BasePriceQuestionModel(
                        currentItem.questionData,
                        currentItem.currentSelection,
                        { selection, _ ->
                            currentItem.selectionUpdateAction(selection)
                        },
                        null
                )
                // A fixed id like the title's, so more than one question item per list would give
                // duplicate ids.
                questionModel.id("firstMonthDiscountController")
                add(questionModel)
            }
        }

        val footerSpaceModel = EmptyFooterSpaceModel()
        footerSpaceModel.id("FooterSpace")
        add(footerSpaceModel)
    }
}
