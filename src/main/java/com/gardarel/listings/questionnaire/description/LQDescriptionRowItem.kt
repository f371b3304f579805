/*
 * Models the rows of a description questionnaire page as a closed set of data types holding
 * resource ids, state and callbacks.
 */
package com.gardarel.listings.questionnaire.description

import kotlin.Unit

sealed class LQDescriptionRowItem {
    data class LQPageTitle(
        val titleTextRes: Int,
        val descTextRes: Int
    ) : LQDescriptionRowItem()

    /**
     * Data class equality includes the callback, so rows built with different lambda instances
     * compare unequal despite identical text.
     */
    data class LQTextInputQuestion(
        val hintTextRes: Int,
        val preFilledText: String?,
        val onTextChangedAction: (String) -> Unit
    ) : LQDescriptionRowItem()

    data class LQDescCharCounterData(
        val currentDescLength: Int,
        val showGuideText: Boolean
    ) : LQDescriptionRowItem()

    data class LQShowExamples(
        val onClicked: () -> Unit
    ) : LQDescriptionRowItem()

    /**
     * The expanded value is only stored here; any toggling happens through
     * onExpandCollapseClicked.
     */
    data class LQExpandableInfoRow(
        val iconRes: Int,
        val titleRes: Int,
        val expanded: Boolean,
        val viewProvider: DescTipsInfoViewProvider,
        val onExpandCollapseClicked: () -> Unit
    ) : LQDescriptionRowItem()
}
