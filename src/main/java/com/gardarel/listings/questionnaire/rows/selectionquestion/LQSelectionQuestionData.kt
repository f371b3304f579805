/*
 * Holds a selection question's optional title and description resources, its options, and
 * visibility flags that default to whether each resource exists.
 */
package com.gardarel.listings.questionnaire.rows.selectionquestion

import androidx.annotation.StringRes
import com.gardarel.utils.ui.list.SelectionOptionData

data class LQSelectionQuestionData<T>(
    @StringRes val titleRes: Int? = null,
    @StringRes val descRes: Int? = null,
    val optionItems: List<SelectionOptionData<T>>,
    val showTitle: Boolean = titleRes != null,
    val showDesc: Boolean = descRes != null
)
