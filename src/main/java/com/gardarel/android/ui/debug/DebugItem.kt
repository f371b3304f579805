/*
 * Defines the closed set of row kinds the debug screen can show. DebugViewModel builds lists of
 * them, and each interactive row carries its current state plus callbacks that route user input
 * back to the view model.
 */
package com.gardarel.android.ui.debug

import app.remoteconfig.RemoteConfigFlag
import com.gardarel.utils.abtest.ABTestExperiment
import environment.AppEnvironment

sealed class DebugItem {
    class ExperimentItem(val experiment: RemoteConfigFlag<*>) : DebugItem()
    class ABTestExperimentItem(val experiment: ABTestExperiment<*>) : DebugItem()

    /** Entry that triggers a [DebugAction] */
    class ActionItem(val action: DebugAction) : DebugItem()

    /**
     * This is a plain class, so equality is by reference. EnvironmentSelectionModel compares items
     * this way, so each rebuild produces a model that counts as changed.
     */
    class EnvironmentItem(
        val environment: AppEnvironment,
        val showApplyButton: Boolean,
        val onApplyClicked: () -> Unit,
        val onEnvironmentChanged: (AppEnvironment) -> Unit
    ) : DebugItem()

    /**
     * A data class, so two options compare equal only when their state and their callback
     * instances are all equal.
     */
    data class ImpersonationOption(
        val selectedImpersonationSetting: ImpersonationState,
        val showUserIdInput: Boolean,
        val showApplyButton: Boolean,
        val enableApplyButton: Boolean,
        val onEnableSwitchChanged: (Boolean) -> Unit,
        val onUserIdUpdated: (Int?) -> Unit,
        val onApplyClicked: () -> Unit
    ) : DebugItem()

    class CachingItem(
        val enabled: Boolean,
        val onCachingChanged: (Boolean) -> Unit,
    ) : DebugItem() {
        val title = "Caching"
    }
}
