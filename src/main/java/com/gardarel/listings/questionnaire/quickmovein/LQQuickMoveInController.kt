/*
 * Turns a list of quick-move-in items into Epoxy rows: a header spacer first, then one row per
 * item chosen by its subtype, then a footer spacer. Answers to a question go back through that
 * item's own selection callback.
 */
package com.gardarel.listings.questionnaire.quickmovein

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyFooterSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyHeaderSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQTitleTextEpoxyHolder
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionEpoxyHolder
import com.gardarel.utils.exhaustive

/**
 * Builds one row per [LQQuickMoveInItem], framed by header and footer spacing.
 */
class LQQuickMoveInController : TypedEpoxyController<List<LQQuickMoveInItem>>() {
    /**
     * Null data still builds both spacer rows, because only the item loop is skipped.
     */
    override fun buildModels(data: List<LQQuickMoveInItem>?) {
        LQEmptyHeaderSpaceEpoxyHolder()
            .id("HeaderSpace")
            .addTo(this)
        data?.forEach { item ->
            when (item) {
                is LQQuickMoveInItem.BulletInfo -> {
                    // The title resource serves as the row id, so each bullet keeps the same id
                    // across rebuilds.
                    LQBulletInfoEpoxyHolder(item.bulletInfoData)
                        .id(item.bulletInfoData.titleRes)
                        .addTo(this)
                }

                is LQQuickMoveInItem.LQQuickMoveInHeader -> {
                    // A fixed id means one header row is expected per list.
                    LQTitleTextEpoxyHolder(item.textRes)
                        .id("quickMoveInHeader")
                        .addTo(this)
                }

                is LQQuickMoveInItem.LQQuickMoveInQuestion -> {
                    // The holder's callback has a second argument that is dropped here. Only the
                    // selection reaches the item's action.
                    LQSelectionQuestionEpoxyHolder(
                        question = item.questionData,
                        initialSelection = item.currentSelection,
                        viewAction = { selection, _ -> item.selectionUpdateAction.invoke(selection) }
                    )
                        .id("quickMoveInQuestion")
                        .addTo(this)
                }
            }.exhaustive
        }
        // The footer is added after every item, so it always stays last.
        LQEmptyFooterSpaceEpoxyHolder().id("FooterSpace").addTo(this)
    }
}
