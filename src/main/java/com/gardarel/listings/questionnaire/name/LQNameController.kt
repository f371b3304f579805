/*
 * Builds the Epoxy rows for the name step from the list passed to setData: a header spacer, one
 * row per item chosen by its subtype, then a footer spacer. The title row is keyed by its title
 * resource id, and the text input always uses the fixed id nameInput.
 */
package com.gardarel.listings.questionnaire.name

import com.airbnb.epoxy.TypedEpoxyController
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.TextInputQuestionModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQNameController : TypedEpoxyController<List<LQNameItem>>() {
    override fun buildModels(data: List<LQNameItem>?) {
        EmptyHeaderSpaceModel()
            .id("HeaderSpace")
            .addTo(this)

        // With null data, only the header and footer spacers are built.
        data?.forEach {
            when (it) {
                is LQNameItem.LQPageTitleWithDescription -> TitleTextQuestionModel(it.titleTextRes, it.descTextRes)
                    .id(it.titleTextRes.toLong())
                    .addTo(this)
                is LQNameItem.LQTextInputQuestion -> TextInputQuestionModel(
                    it.hintTextRes,
                    it.preFilledText,
                    it.onTextChangedAction,
                    true
                )
                    .id("nameInput")
                    .addTo(this)
            }
        }

        EmptyFooterSpaceModel()
            .id("FooterSpace")
            .addTo(this)
    }
}
