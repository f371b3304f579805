/*
 * Turns a list of description items into Epoxy rows for the description screen, and wraps them in
 * fixed header and footer spacer rows. buildModels maps each sealed-class case to one model type.
 * Each model gets an id so that Epoxy can diff one build against the next.
 */
package com.gardarel.listings.questionnaire.description

import com.airbnb.epoxy.TypedEpoxyController
import description.CharacterCounterEpoxyModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.ExpandableInfoModel
import listings.questionnaire.rows.TextInputQuestionModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQDescriptionController : TypedEpoxyController<List<LQDescriptionItem>>() {

    override fun buildModels(data: List<LQDescriptionItem>?) {
        // The header and footer spacers are added outside the null check, so they appear even when
        // data is null or empty.
        EmptyHeaderSpaceModel().id("HeaderSpace").addTo(this)
        data?.forEach { item ->
            when (item) {
                is LQDescriptionItem.LQPageTitle -> {
                    // Ids here come from string resource ids, so two rows of the same kind with
                    // the same resource would share an id within one build.
                    TitleTextQuestionModel(item.titleTextRes, item.descTextRes).id(item.titleTextRes).addTo(this)
                }

                is LQDescriptionItem.LQExpandableInfoRow -> {

                    ExpandableInfoModel(
                        textRes = item.iconRes,
                        headerTextRes = item.titleRes,
                        infoViewProvider = item.viewProvider,
                        expanded = item.expanded,
                        onExpandCollapseClicked = item.onExpandCollapseClicked
                    ).id(item.titleRes).addTo(this)
                }

                is LQDescriptionItem.LQTextInputQuestion -> {
                    TextInputQuestionModel(
                        hintRes = item.hintTextRes,
                        text = item.preFilledText,
                        onTextChanged = item.onTextChangedAction,
                        usePlaceholder = true
                    )
                        .id(item.hintTextRes)
                        .addTo(this)
                }

                is LQDescriptionItem.CharCounterItem -> {
                    // The counter uses a fixed id, so only one counter row per list can carry a
                    // distinct id.
                    CharacterCounterEpoxyModel(item.counter).id("charCounter").addTo(this)
                }
            }
        }
        EmptyFooterSpaceModel().id("FooterSpace").addTo(this)
    }
}
