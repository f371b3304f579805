/*
 * Builds one switch row per notification category from the list passed to setData. Each row's
 * toggles are wired back to the click delegate together with that row's own item.
 */
package com.gardarel.profile.edit

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.profile.edit.NotificationSettingsItem.CategorySettings
import com.gardarel.utils.exhaustive

class NotificationSettingsController(
    private val clickDelegate: NotificationSettingsClickDelegate
) : TypedEpoxyController<List<NotificationSettingsItem>>() {

    override fun buildModels(data: List<NotificationSettingsItem>?) {
        // Null data builds no models, leaving the list empty. The title doubles as the model ID,
        // so two categories with the same title would share one ID.
        data?.forEach { item ->
            when (item) {
                is CategorySettings -> CategorySettingsEpoxyModel(
                    item.title,
                    item.subtitle,
                    item.smsEnabled,
                    item.pushEnabled,
                    { medium, checked ->
                        clickDelegate.mediumOptionSelected(item, medium, checked)
                    }
                ).id(item.title).addTo(this)
            }.exhaustive
        }
    }
}
