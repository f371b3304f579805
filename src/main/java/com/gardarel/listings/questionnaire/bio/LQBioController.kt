/*
 * Builds the bio screen's Epoxy models from a list of BioRow values, keeping the list's order.
 * Each row subtype maps to one model type, and that model is given the row's resources and
 * callbacks. A header spacer is always added first and a footer spacer always last, whatever the
 * rows are. Each model carries an id, which Epoxy uses to match models across rebuilds.
 */
package com.gardarel.listings.questionnaire.bio

import description.CharacterCounterEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.bio.BioRow.CenterButtonRow
import com.gardarel.listings.questionnaire.bio.BioRow.HostProfileRow
import com.gardarel.listings.questionnaire.bio.BioRow.JobSchoolRowItem
import com.gardarel.listings.questionnaire.bio.BioRow.LQExpandableInfoRow
import com.gardarel.listings.questionnaire.bio.BioRow.LQPageTitle
import com.gardarel.listings.questionnaire.bio.BioRow.LQTextInputQuestion
import com.gardarel.listings.questionnaire.bio.BioRow.WordCounterItem
import listings.questionnaire.rows.CenterButtonModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.ExpandableInfoModel
import listings.questionnaire.rows.TextInputQuestionModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQBioController : TypedEpoxyController<List<BioRow>>() {

    /**
     * A null or empty list still produces the header and footer spacers, with nothing between
     * them.
     */
    override fun buildModels(data: List<BioRow>?) {
        EmptyHeaderSpaceModel()
            .id("HeaderSpace")
            .addTo(this)
        data?.forEach { row: BioRow ->
            when (row) {
                is LQPageTitle -> {
                    // The id is the title's string resource, so two title rows with the same text
                    // resource would get the same id.
                    TitleTextQuestionModel(row.titleTextRes, null)
                        .id(row.titleTextRes)
                        .addTo(this@LQBioController)
                }
                is LQExpandableInfoRow -> {
                    ExpandableInfoModel(
                        row.iconRes,
                        row.titleRes,
                        row.viewProvider,
                        row.expanded,
                        row.onExpandCollapseClicked
                    )
                        .id(row.titleRes)
                        .addTo(this@LQBioController)
                }
                is LQTextInputQuestion -> {
                    TextInputQuestionModel(row.hintRes, row.existingBio, row.onBioUpdatedAction)
                        .id(row.hintRes)
                        .addTo(this@LQBioController)
                }
                is CenterButtonRow -> {
                    // This and the following row types use fixed string ids, so only one row of
                    // each kind per list keeps their ids distinct.
                    CenterButtonModel(row.buttonTextRes, row.onClickAction)
                        .id("centerButton")
                        .addTo(this@LQBioController)
                }
                is HostProfileRow -> {
                    HostInfoEpoxyModel(row)
                        .id("hostInfo")
                        .addTo(this@LQBioController)
                }
                is WordCounterItem -> {
                    CharacterCounterEpoxyModel(row.data)
                        .id("charCounter")
                        .addTo(this@LQBioController)
                }
                is JobSchoolRowItem -> {
                    // This model compares its row data in equals, so a row with changed values is
                    // rebound and an equal one is skipped.
                    LQBioJobAndSchoolEpoxyHolder(row)
                        .id("jobAndSchool")
                        .addTo(this@LQBioController)
                }
            }
        }
        EmptyFooterSpaceModel()
            .id("FooterSpace")
            .addTo(this)
    }
}
