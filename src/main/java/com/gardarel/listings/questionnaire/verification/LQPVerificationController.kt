/*
 * Builds the verification step's list from its rows: a header spacer, one model per row in the
 * given order, then a footer spacer. When the data is null, only the two spacers are shown.
 */
package com.gardarel.listings.questionnaire.verification

import com.airbnb.epoxy.TypedEpoxyController
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.IlVerificationModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQPVerificationController :
    TypedEpoxyController<List<VerificationRow>>() {
    override fun buildModels(
        data: List<VerificationRow>?
    ) {
        EmptyHeaderSpaceModel().id("HeaderSpace").addTo(this)
        // Each row type maps to a single model kind. The title row's id is its title resource,
        // while the host and cover rows use fixed ids.
        data?.forEach {
            when (it) {
                is VerificationRow.PageTitleRow -> {
                    TitleTextQuestionModel(it.titleTextRes, it.descTextRes).id(it.titleTextRes)
                        .addTo(this)
                }
                is VerificationRow.HostProfileRow -> {
                    LQVerifiedHostInfoEpoxyHolder(it).id("hostInfo").addTo(this)
                }
                is VerificationRow.CoverImageRow -> {
                    IlVerificationModel().id("coverPhoto").addTo(this)
                }
            }
        }
        EmptyFooterSpaceModel().id("FooterSpace").addTo(this)
    }
}
