/*
 * Turns a list of reminder rows into Epoxy models, one per row and in list order, and always ends
 * with a footer spacer model. Clicks on the custom date and time fields go to the ClickDelegate
 * passed in.
 */
package com.gardarel.listings.questionnaire.reminder

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.LQEmptyFooterSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQTitleTextEpoxyHolder
import com.gardarel.utils.exhaustive

class LQReminderController(
        val clickDelegate: ClickDelegate
) : TypedEpoxyController<List<LQReminderRow>>() {

    interface ClickDelegate {
        fun onCustomDateClicked()
        fun onCustomTimeClicked()
    }

    override fun buildModels(data: List<LQReminderRow>?) {
        // A null list builds no row models, and only the footer is added.
        data?.forEach { row ->
            return@forEach when (row) {
                is LQReminderRow.LQPageTitle -> {
                    // The title resource serves as the id, which keeps it stable across rebuilds.
                    LQTitleTextEpoxyHolder(row.titleTextRes, row.descTextRes)
                            .id(row.titleTextRes)
                            .addTo(this)
                }
                is LQReminderRow.LQReminderSelectionOptionRow -> {
                    LQReminderSelectionItemEpoxyModel(row)
                            .id(row.optionTitleRes)
                            .addTo(this)
                }
                is LQReminderRow.LQCustomInput -> {
                    // With a fixed id, each rebuilt custom row is the same Epoxy item, and it is
                    // rebound only when its texts differ.
                    LQCustomReminderInputEpoxyHolder(
                            row.dateText,
                            row.timeText,
                            onDateClicked = { clickDelegate.onCustomDateClicked() },
                            onTimeClicked = { clickDelegate.onCustomTimeClicked() }
                    ).id("customInput").addTo(this)
                }
            }.exhaustive
        }

        LQEmptyFooterSpaceEpoxyHolder()
                .id("FooterSpace")
                .addTo(this)
    }
}
