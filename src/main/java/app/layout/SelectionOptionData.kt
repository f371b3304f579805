/*
 * Describes one selectable option: its tag, label, optional description and icon, and whether it
 * accepts a typed custom answer.
 */
package app.layout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SelectionOptionData<T>(
    val tagObject: T,
    val name: String,
    val desc: String? = null,
    val iconUrl: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val typeCustomAnswer: Boolean = false,
    @StringRes val typeCustomAnswerHintRes: Int? = null,
    val enteredCustomText: String = "",
    val centerIcon: Boolean = desc.isNullOrBlank(),
)
