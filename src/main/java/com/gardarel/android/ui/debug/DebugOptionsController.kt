/*
 * Epoxy controller that turns a list of DebugItem values into row models, one per item, in list
 * order. Each kind of item gets its own model type, and action rows pass their clicks to the
 * DebugActionHandler.
 */
package com.gardarel.android.ui.debug

import app.ui.bridge.DebugActionHandler
import app.ui.bridge.ExperimentOverrideModel
import com.airbnb.epoxy.TypedEpoxyController

class DebugOptionsController(
    private val userId: Int,
    private val debugInterface: DebugActionHandler
): TypedEpoxyController<List<DebugItem>>() {

    /**
     * Null data builds no rows. The when is the map's result, so it must cover every DebugItem
     * kind, and a new kind needs a branch here.
     */
    override fun buildModels(data: List<DebugItem>?) {
        data?.map { item ->
            when (item) {
                is DebugItem.EnvironmentItem -> EnvironmentSelectionModel(
                    item
                ).id("environment")
                is DebugItem.CachingItem -> OnOffSelectionEpoxyModel(item).id(item.title)
                is DebugItem.ActionItem -> DebugActionModel(
                    item
                ) {
                    debugInterface.handle(it)
                }.id(item.action.title)
                is DebugItem.ExperimentItem -> ExperimentOverrideModel(
                    userId, item.experiment
                ).id(item.experiment.getConfigKey().key)
                is DebugItem.ABTestExperimentItem -> ABTestOverrideModel(
                    userId, item.experiment
                ).id("abtest", item.experiment.getKey().key)
                is DebugItem.ImpersonationOption -> ImpersonationEpoxyModel(item).id("impersonate")
            }
        }?.forEach {
            it.addTo(this)
        }
    }

}
