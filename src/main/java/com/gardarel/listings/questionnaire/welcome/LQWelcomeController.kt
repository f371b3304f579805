/*
 * Turns a nullable list of welcome items into Epoxy models. A header spacer always comes first and
 * a footer spacer always comes last, with one model per item in list order between them, and each
 * item's callbacks are handed straight to its model.
 */
package com.gardarel.listings.questionnaire.welcome

import com.airbnb.epoxy.TypedEpoxyController
import listings.questionnaire.rows.CenterButtonModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.TextInputQuestionModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQWelcomeController : TypedEpoxyController<List<WelcomeItem>?>() {
    override fun buildModels(data: List<WelcomeItem>?) {

        val headerSpace = EmptyHeaderSpaceModel()
        headerSpace.id("HeaderSpace")
        add(headerSpace)

        // A null list still yields the header and footer spacers, so the screen keeps its padding
        // while there are no rows.
        data?.forEach {
            when (it) {
                is WelcomeItem.LQPageTitleWithDescription -> {
                    // The title row's id is its title resource value converted to a Long, so the
                    // id changes only when a different title resource is shown.
                    val model = TitleTextQuestionModel(
                        titleRes = it.titleTextRes,
                        descRes = it.descTextRes
                    ).id(it.titleTextRes.toLong())
                    add(model)
                }
                is WelcomeItem.LQTextInputQuestion -> {
                    val model = TextInputQuestionModel(
                        hintRes = it.hintTextRes,
                        text = it.preFilledText,
                        onTextChanged = it.onTextChangedAction,
                        singleLine = false
                    )
                    model.id("welcomeTextInput")
                    add(model)
                }

                is WelcomeItem.CenterButtonRow -> {
                    val centerButtonModel = CenterButtonModel(
                        textRes = it.buttonTextRes,
                        onClickAction = it.onClickAction
                    )
                    centerButtonModel.id("centerButton")
                    add(centerButtonModel)
                }
            }
        }

        val footerSpace = EmptyFooterSpaceModel()
        footerSpace.id("FooterSpace")
        add(footerSpace)
    }

}
