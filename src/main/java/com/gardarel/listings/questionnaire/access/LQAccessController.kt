/*
 * Builds the Epoxy rows for the access questionnaire page from a list of LQAccessItem values,
 * which arrive through the typed controller's data and trigger buildModels. The list is always
 * framed by a header spacer and a footer spacer, with one row per item in between, in list order.
 * Header items become title rows. Each of the three question types becomes a
 * BasePriceQuestionModel whose primary-change callback passes the chosen tag to that item's own
 * selectionUpdateAction; the secondary callback is left null.
 */
package com.gardarel.listings.questionnaire.access

import com.airbnb.epoxy.TypedEpoxyController
import app.questionnaire.BasePriceQuestionModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQAccessController : TypedEpoxyController<List<LQAccessItem>>() {
    override fun buildModels(data: List<LQAccessItem>?) {
        // The spacers sit outside the null check, so null or empty data still yields exactly two
        // models.
        EmptyHeaderSpaceModel()
            .id("HeaderSpace")
            .addTo(this)

        data?.let { dataList ->
            dataList.forEach { dataItem ->
                when (dataItem) {
                    is LQAccessItem.LQHeader -> {
                        // The id is the string resource value, so each distinct header text keeps
                        // a stable id across rebuilds.
                        TitleTextQuestionModel(dataItem.textRes, null)
                            .id(dataItem.textRes.toLong())
                            .addTo(this)
                    }
                    is LQAccessItem.LQAppointmentRequiredQuestionItem -> {
                        // Each question type uses a fixed string id, so the list is expected to
                        // hold at most one item of each type.
                        BasePriceQuestionModel(
                            questionData = dataItem.questionData,
                            selectedValue = dataItem.currentSelection,
                            onPrimaryChanged = { tagObject, _ ->
                                dataItem.selectionUpdateAction.invoke(tagObject)
                            },
                            onSecondaryChanged = null
                        ).id("qAppointmentRequirement")
                            .addTo(this)
                    }
                    is LQAccessItem.LQAccessFrequencyQuestionItem -> {
                        BasePriceQuestionModel(
                            questionData = dataItem.questionData,
                            selectedValue = dataItem.currentSelection,
                            onPrimaryChanged = { tagObject, _ ->
                                dataItem.selectionUpdateAction.invoke(tagObject)
                            },
                            onSecondaryChanged = null
                        ).id("qAccessFrequency")
                            .addTo(this)
                    }
                    is LQAccessItem.LQAccessHoursQuestionItem -> {
                        BasePriceQuestionModel(
                            questionData = dataItem.questionData,
                            selectedValue = dataItem.currentSelection,
                            onPrimaryChanged = { tagObject, _ ->
                                dataItem.selectionUpdateAction.invoke(tagObject)
                            },
                            onSecondaryChanged = null
                        ).id("qAccessHours")
                            .addTo(this)
                    }
                }
            }
        }

        // Added last so it always follows every question row.
        EmptyFooterSpaceModel()
            .id("FooterSpace")
            .addTo(this)
    }
}
