/*
 * Sealed set of row models for the quick move-in page: a header text resource, a bullet info row,
 * and a yes/no question carrying its current answer and the callback that receives a new choice.
 */
package com.gardarel.listings.questionnaire.quickmovein

import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData

sealed class LQQuickMoveInItem {
    data class LQQuickMoveInHeader(val textRes: Int) : LQQuickMoveInItem()
    data class BulletInfo(val bulletInfoData: LQBulletInfoEpoxyHolder.BulletInfoData) : LQQuickMoveInItem()
    data class LQQuickMoveInQuestion(
        val questionData: LQSelectionQuestionData<Boolean>,
        val currentSelection: Boolean?,
        val selectionUpdateAction: (Boolean) -> Unit
    ) : LQQuickMoveInItem()
}
