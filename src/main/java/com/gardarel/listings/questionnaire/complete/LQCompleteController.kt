/*
 * Turns a list of completed-questionnaire row items into Epoxy models. Each build adds a header
 * spacer first, then one model per item in list order, then a footer spacer last. Each row type
 * maps to its own model class. Every type except the page title gets a fixed string ID, so two
 * items of such a type in one list would give models with the same ID.
 */
package com.gardarel.listings.questionnaire.complete

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.questionnaire.rows.LQButtonEpoxyModel
import com.gardarel.listings.questionnaire.rows.LQEmptyFooterSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQEmptyHeaderSpaceEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQRetryEpoxyHolder
import com.gardarel.listings.questionnaire.rows.LQShimmerQuestionHolder
import com.gardarel.listings.questionnaire.rows.LQTitleTextEpoxyHolder
import com.gardarel.utils.exhaustive

class LQCompleteController : TypedEpoxyController<List<LQCompleteRowItem>>() {

    /**
     * When data is null, the loop is skipped and only the header and footer spacers are built.
     */
    override fun buildModels(data: List<LQCompleteRowItem>?) {
        LQEmptyHeaderSpaceEpoxyHolder()
            .id("HeaderSpace")
            .addTo(this)
        data?.forEach { model ->
            when(model) {
                is LQCompleteRowItem.LQPageTitle -> {
                    // The ID is the title's string resource ID, so titles that use different
                    // resources get distinct IDs.
                    LQTitleTextEpoxyHolder(model.titleTextRes,model.descTextRes)
                        .id(model.titleTextRes)
                        .addTo(this)
                }
                is LQCompleteRowItem.LQListingInfo -> {
                    LQCompleteInfoEpoxyModel(model)
                        .id("infoCard")
                        .addTo(this)
                }
                is LQCompleteRowItem.LQRetryRow -> {
                    // The click lambda calls the item's retry action at click time instead of
                    // passing the action in directly.
                    LQRetryEpoxyHolder(model.message) { model.onRetryClickAction.invoke() }
                        .id("retryRow")
                        .addTo(this)
                }
                is LQCompleteRowItem.CynoMexRow -> {
                    LQCompleteFeaturesListEpoxyModel(model)
                        .id("features")
                        .addTo(this)
                }
                // This branch matches by value rather than with is, so it takes the LQLoadingRow
                // value itself.
                LQCompleteRowItem.LQLoadingRow -> {
                    LQShimmerQuestionHolder()
                        .id("loading")
                        .addTo(this)
                }
                is LQCompleteRowItem.LQVehicleStorageRow -> {
                    LQCompleteVehicleModel(model)
                        .id("vehiclestorage")
                        .addTo(this)
                }
                is LQCompleteRowItem.LQAccessRow -> {
                    LQCompleteAccessModel(model)
                        .id("vehicleAccess")
                        .addTo(this)
                }
                is LQCompleteRowItem.LQEditListingButtonRow -> {
                    LQButtonEpoxyModel(model.buttonData)
                        .id("editListing")
                        .addTo(this)
                }
            }.exhaustive
        }
        // The footer is added after the loop, so it is always the last model, even when data is
        // null or empty.
        LQEmptyFooterSpaceEpoxyHolder()
            .id("FooterSpace")
            .addTo(this)
    }
}
