/*
 * Models the rows of the reminder screen as a closed set: a page title with description, a
 * selectable option that carries its own click action, and a custom date and time input.
 */
package com.gardarel.listings.questionnaire.reminder

import androidx.annotation.StringRes

internal sealed class LQReminderRow {

    data class LQPageTitle(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int
    ): LQReminderRow()

    data class LQReminderSelectionOptionRow(
        @StringRes val optionTitleRes: Int,
        val time: String?,
        val isSelected: Boolean,
        val onClickAction: () -> Unit,
    ): LQReminderRow()

    data class LQCustomInput(
        val dateText: String?,
        val timeText: String?
    ): LQReminderRow()

}
