/*
 * Holds a dropdown question's title resource, its hint resource and its options, each tagged with
 * a value of type T.
 */
package com.gardarel.listings.questionnaire.rows.dropdown

import androidx.annotation.StringRes
import com.gardarel.utils.ui.list.SelectionOptionData

data class LQDropdownQuestionData<T>(
  @StringRes val titleRes: Int,
  @StringRes val dropdownHint: Int,
  val optionItems: List<SelectionOptionData<T>>
)
