/*
 * Turns the presenter's list of pre-start rows into Epoxy models, one model per row in list order,
 * picking the model type from the row's subtype. String resource ids on rows are resolved through
 * the held Resources at build time, and each row's click or retry action is handed to its model
 * unchanged.
 */
package com.gardarel.listings.questionnaire.prestart

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.rows.LQRetryEpoxyHolder
import com.gardarel.listings.tab.ListingDraftRowEpoxyModel
import com.gardarel.listings.tab.ListingTabRowEpoxyModel
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import com.gardarel.utils.ui.epoxy.CustomHeadEpoxyModel
import com.gardarel.utils.ui.epoxy.DefaultButtonEpoxyModel
import com.gardarel.utils.ui.epoxy.Subhead3EpoxyModel

/**
 * Resources is kept so that row text can be stored as resource ids and only turned into strings
 * when models are built.
 */
class LQPreStartController(val resources: Resources) : TypedEpoxyController<List<LQPreStartPresenter.PreStartRow>>() {

    override fun buildModels(data: List<LQPreStartPresenter.PreStartRow>?) {
        // Null data adds no models, so the list renders empty.
        data?.forEach { row ->
            when (row) {
                is LQPreStartPresenter.PreStartRow.CTAButtonRow -> {
                    DefaultButtonEpoxyModel(
                        headerText = resources.getString(row.textRes),
                        iconRes = row.iconRes,
                        clickAction = row.clickAction
                    )
                        .id("CTA")
                        .addTo(this)
                }

                is LQPreStartPresenter.PreStartRow.DraftRow -> {
                    // Keyed by the draft's id so each draft keeps its own model across rebuilds.
                    // The click wraps the action so it receives the draft this row was built from.
                    ListingDraftRowEpoxyModel(
                        title = row.title,
                        coverImageUrl = row.coverImageUrl,
                        clickListener = { row.clickAction.invoke(row.listingDraft) }
                    ).id(row.listingDraft.id).addTo(this)
                }

                is LQPreStartPresenter.PreStartRow.PageHeaderRow -> {
                    // The string resource id doubles as the model id, so headers showing the same
                    // text would share an id.
                    CustomHeadEpoxyModel(
                        headerText = resources.getString(row.textRes)
                    ).id(row.textRes).addTo(this)
                }

                is LQPreStartPresenter.PreStartRow.PublishedListingRow -> {
                    // The status text is always the app's "published" string, whatever the row
                    // holds.
                    ListingTabRowEpoxyModel(
                        title = row.title,
                        status = resources.getString(R.string.published),
                        coverImageUrl = row.coverImageUrl,
                        address = row.listing.address,
                        showAddress = row.showAddress,
                        clickListener = { row.clickAction.invoke(row.listing) },
                        cornerConfiguration = CornerConfiguration.Full
                    ).id(row.listing.id).addTo(this)
                }

                is LQPreStartPresenter.PreStartRow.RetryRow -> {
                    // A fixed id, like the CTA button, so the retry row is diffed as one stable
                    // item.
                    LQRetryEpoxyHolder(row.message, row.retryAction)
                        .id("Retry")
                        .addTo(this)
                }

                is LQPreStartPresenter.PreStartRow.SectionHeaderRow -> {
                    // Keyed by its text resource id, just as the page header is.
                    Subhead3EpoxyModel(
                        headerText = resources.getString(row.textRes)
                    ).id(row.textRes).addTo(this)
                }
            }
        }
    }
}
