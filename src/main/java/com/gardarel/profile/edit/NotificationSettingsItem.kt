/*
 * Describes a notification settings category: a metadata key, title, subtitle, a string set, and
 * SMS and push flags.
 */
package com.gardarel.profile.edit

import com.gardarel.models.UserMetadataKey

sealed class NotificationSettingsItem {
    /**
     * Data-class equality compares all six fields, and existingList, being a Set, holds no
     * duplicates.
     */
    data class CategorySettings(
        val key: UserMetadataKey,
        val title: String,
        val subtitle: String,
        val existingList: Set<String>,
        val smsEnabled: Boolean,
        val pushEnabled: Boolean
    ): NotificationSettingsItem()
}
