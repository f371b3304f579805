/*
 * Turns a list of site-prep rows into Epoxy models. A fixed header spacer comes first, then one
 * model per row in list order, then a fixed footer spacer. When data is null, only the two spacers
 * are built. Each row type maps to its own holder class, and every model gets an id so Epoxy can
 * diff one build against the next.
 */
package com.gardarel.listings.questionnaire.siteprep

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQCoverImageEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyFooterSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyHeaderSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQExpandableInfoEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQTitleTextEpoxyHolder
import com.gardarel.utils.exhaustive

class LQSitePrepController : TypedEpoxyController<List<LQSitePrepRow>>() {
    override fun buildModels(data: List<LQSitePrepRow>?) {
        // The spacers use fixed string ids, so they keep the same identity on every build.
        LQEmptyHeaderSpaceEpoxyHolder()
            .id("HeaderSpace")
            .addTo(this)

        data?.forEach {
            when (it) {
                is LQSitePrepRow.LQPageTitle -> {
                    // Row models take their ids from a resource id in the row. Two rows of one
                    // kind that share a resource id would get the same model id.
                    LQTitleTextEpoxyHolder(it.titleTextRes, it.descTextRes)
                        .id(it.titleTextRes).addTo(this)
                }
                is LQSitePrepRow.LQExpandableInfoRow -> {
                    // The controller keeps no expansion state of its own. To expand or collapse a
                    // row, the caller must pass new data with the changed expanded flag.
                    LQExpandableInfoEpoxyHolder(
                        iconRes = it.iconRes,
                        titleStringRes = it.titleRes,
                        viewProvider = it.viewProvider,
                        isExpanded = it.expanded,
                        onExpandCollapseClicked = it.onExpandCollapseClicked
                    ).id(it.titleRes).addTo(this)
                }
                is LQSitePrepRow.BulletInfo -> {
                    LQBulletInfoEpoxyHolder(it.bulletInfoData)
                        .id(it.bulletInfoData.titleRes)
                        .addTo(this)
                }
                is LQSitePrepRow.ImageRow -> {
                    LQCoverImageEpoxyHolder(it.imageRes)
                        .id(it.imageRes)
                        .addTo(this)
                }
            }.exhaustive
        }

        LQEmptyFooterSpaceEpoxyHolder()
            .id("FooterSpace")
            .addTo(this)
    }
}
