/*
 * Describes one selection question. The title is shown by default only when titleRes is given, and
 * the description is hidden by default.
 */
package app.questionnaire

import app.layout.SelectionOptionData

data class LQSelectionQuestionData<T>(
    val titleRes: Int? = null,
    val descRes: Int? = null,
    val title: String? = null,
    val optionItems: List<SelectionOptionData<T>>,
    val showTitle: Boolean = titleRes != null,
    val showDesc: Boolean = false,
)
