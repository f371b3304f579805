/*
 * A sealed set of debug screen row kinds, each carrying only the data its row needs, so a `when`
 * over them must cover every subclass.
 */
package com.gardarel.android.ui.debug

import com.gardarel.Environment
import com.gardarel.utils.abtest.ABTestExperiment

sealed class DebugScreenItemType {
    class EnvironmentSelectionItem(val currentEnvironment: Environment) : DebugScreenItemType()
    class OnOffSelectionItem(
            val title: String,
            val currentState: Boolean,
            val changeAction: (Boolean) -> Unit
    ) : DebugScreenItemType()
    class DebugActionItem(val action: DebugAction) : DebugScreenItemType()
    class ABTestExperimentItem(val experiment: ABTestExperiment<*>): DebugScreenItemType()

    /**
     * The only data class here, so two items with the same userId compare equal.
     */
    data class ImpersonationSettingItem(val userId: Int?): DebugScreenItemType()
}
