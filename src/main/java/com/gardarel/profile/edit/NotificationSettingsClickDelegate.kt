/*
 * Lets list rows report a category's SMS or push toggle to the host.
 */
package com.gardarel.profile.edit

import com.gardarel.profile.edit.NotificationSettingsItem.CategorySettings

interface NotificationSettingsClickDelegate {
    fun mediumOptionSelected(item: CategorySettings, medium: Medium, checked: Boolean)
}
