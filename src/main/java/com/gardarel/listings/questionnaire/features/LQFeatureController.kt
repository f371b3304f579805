/*
 * Turns a list of LQFeatureRow values into Epoxy models for the features page, with a header
 * spacer first and a footer spacer last. Each kind of row produces one model. Selection, skip and
 * retry actions inside those models are sent to the FeatureClickListener given to the constructor.
 */
package com.gardarel.listings.questionnaire.features

import app.questionnaire.MultiSelectionQuestionModel
import com.airbnb.epoxy.TypedEpoxyController
import listings.questionnaire.rows.CenterButtonModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.RetryModel
import listings.questionnaire.rows.ShimmerQuestionModel
import listings.questionnaire.rows.TitleTextQuestionModel
import cynomex.FeatureClickListener

class LQFeatureController(
    private val clickDelegate: FeatureClickListener
) :
    TypedEpoxyController<List<LQFeatureRow>>() {
    override fun buildModels(data: List<LQFeatureRow>?) {
        EmptyHeaderSpaceModel()
            .id("HeaderSpace")
            .addTo(this)

        // While data is null, only the two spacers are built. The title row uses its title
        // resource as its id, and every other row kind uses a fixed id. This lets Epoxy diffing
        // match a row of the same kind across rebuilds.
        data?.forEach { row ->
            when (row) {
                is LQFeatureRow.LQFeaturePageTitle -> TitleTextQuestionModel(
                    titleRes = row.titleTextRes,
                    descRes = row.descTextRes,
                ).id(row.titleTextRes).addTo(this)

                is LQFeatureRow.LQFeatureQuestionRow -> {
                    MultiSelectionQuestionModel(
                        questionData = row.questionData,
                        selectedItems = row.currentSelections
                    ) {
                        // Each selection from the model is sent to the delegate as a whole Set.
                        clickDelegate.onFeaturesSelected(it)
                    }
                        .id("qFeatures")
                        .addTo(this)
                }

                is LQFeatureRow.LQFeatureNoneRow -> {
                    CenterButtonModel(textRes = row.textRes) {
                        // The "none of these" button counts as a skip, which empties the listing's
                        // features and navigates on.
                        clickDelegate.onSkip()
                    }
                        .id("featureNone")
                        .addTo(this)
                }

                is LQFeatureRow.LoadingRow -> {
                    ShimmerQuestionModel().id("loading").addTo(this)
                }

                is LQFeatureRow.LQFeatureRetry -> {
                    // The row shows its message, and the button calls the delegate's onRetry.
                    RetryModel(row.message) {
                        clickDelegate.onRetry()
                    }
                        .id("QStorageTypeDropDown")
                        .addTo(this)
                }
            }
        }

        EmptyFooterSpaceModel()
            .id("FooterSpace")
            .addTo(this)
    }
}
