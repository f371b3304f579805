/*
 * Holds one option's data: tagObject identifies it to listeners, an optional icon comes from a
 * resource or URL, and custom-answer settings.
 */
package com.gardarel.utils.ui.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SelectionOptionData<T>(
  val tagObject: T,
  val name: String,
  val desc: String? = null,
  val iconUrl: String? = null,
  @DrawableRes val iconRes: Int? = null,
  val typeCustomAnswer : Boolean =false,
  @StringRes  val typeCustomAnswerHintRes: Int? =null,
  val enteredCustomText: String = ""
)
