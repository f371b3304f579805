package com.gardarel.android.ui.debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.android.ui.debug.DebugRowUiModel.DebugActionRow
import com.gardarel.android.ui.debug.DebugRowUiModel.EnvironmentRow
import com.gardarel.android.ui.debug.DebugRowUiModel.ImpersonationRow
import com.gardarel.android.ui.debug.DebugRowUiModel.RemoteConfigRow
import com.gardarel.android.ui.debug.DebugRowUiModel.ToggleRow
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import core.AppConfig
import core.SessionManager
import environment.Environment
import events.SingleLiveEvent
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigRepository

class DebugScreenViewModel constructor(
    private val appConfig: AppConfig,
    // Provide remote config items to the view
    private val remoteConfigManager: RemoteConfigRepository,
    private val environmentAtStartOfScreen: Environment,
    private val sessionManager: SessionManager,
    private val store: SessionStore
) : ViewModel() {

    // Encapsulated list of all settings rows etc currently being shown
    val itemsResult = MutableLiveData<Resource<List<DebugRowUiModel>>>()

    // The environment currently selected before being saved
    val selectedEnvironment = MutableLiveData(environmentAtStartOfScreen)

    // Messages to show to the user
    val messageEvent = SingleLiveEvent<String>()

    // Remote config rows
    val remoteConfigItems = MutableLiveData(
        remoteConfigManager.items.value.map { RemoteConfigRow(it) }
    )

    // Impersonation helper
    private val impersonationHelper = ImpersonationHelper(this)

    // Initial impersonation setting
    private val initialImpersonation: ImpersonationState =
        store.currentUserId()?.let { ImpersonationState.Active(it) } ?: ImpersonationState.None

    // Impersonation state
    val impersonationState = MutableLiveData(initialImpersonation)

    // Allow the UI to handle navigation events
    val actionEvent = SingleLiveEvent<DebugAction>()

    init {
        // The init block follows every property declaration, so selectedEnvironment and
        // impersonationState are already set when loadPage reads them.
        loadPage()
    }

    private fun onNewEnvironmentApplyClicked() {
        viewModelScope.launch {
            // The id is stored only after switchEnvironment returns; if it throws, nothing is
            // saved and no restart prompt is sent.
            sessionManager.switchEnvironment()
            // Save the new environment to the store
            selectedEnvironment.value?.let {
                store.setString("devEnvironmentKey", it.id)
            }
            // Prompt to manually restart the app
            actionEvent.value = DebugAction.PromptManualRestart
        }
    }

    /**
     * Restart the app after impersonating the selected user, or after logging out when none is selected
     */
    suspend fun onImpersonationSettingApplyClicked() {
        val newUserId = (impersonationState.value as? ImpersonationState.Active)?.userId
        if (newUserId != null) {
            val success = sessionManager.impersonate(newUserId)
            // On failure no restart event is sent, so the screen stays open with the message.
            if (!success) {
                messageEvent.value = "Failed to impersonate"
            } else {
                actionEvent.value = DebugAction.Restart
            }
        } else {
            // Log out the user if needed before restarting
            if (impersonationState.value is ImpersonationState.None) {
                sessionManager.logOutIfNeeded()
            }

            actionEvent.value = DebugAction.Restart
        }
    }

    /**
     * Load up the rows to display
     * If there are no changes from initial then the appropriate apply button won't be shown
     */
    fun loadPage() {
        viewModelScope.launch {
            // Loading keeps the previous rows so the list stays visible while it is rebuilt.
            itemsResult.value = Loading(itemsResult.value?.data)
            val allRows = mutableListOf<DebugRowUiModel>()
            // Apply is shown only when the selection differs from the environment the screen
            // opened with.
            val env = selectedEnvironment.value!!
            val envChanged = env != environmentAtStartOfScreen
            allRows.add(
                EnvironmentRow(
                    currentEnvironment = env,
                    showApply = envChanged,
                    onEnvironmentSelect = { environment ->
                        selectedEnvironment.value = environment
                    },
                    onEnvironmentApply = { onNewEnvironmentApplyClicked() }
                )
            )
            // Impersonation rows - only displayed if the user can actually impersonate
            if (sessionManager.canImpersonate()) {
                val impersonation = impersonationState.value!!
                val isImpersonating = impersonation is ImpersonationState.Active
                val impersonationChanged = impersonation != initialImpersonation
                // Hidden for Active without a userId, since applying needs a user to impersonate.
                val showImpersonationApplyButton = impersonation == ImpersonationState.None ||
                        (isImpersonating && (impersonation as ImpersonationState.Active).userId != null)
                allRows.add(
                    ImpersonationRow(
                        currentUser = impersonation,
                        isImpersonating = isImpersonating,
                        showApply = impersonationChanged,
                        showImpersonationApplyButton = showImpersonationApplyButton,
                        onImpersonationToggle = { isEnabled -> impersonationHelper.setState(isEnabled) },
                        onImpersonationSelect = { impersonationHelper.selectUser(impersonation, it) },
                        onImpersonationApply = { viewModelScope.launch { onImpersonationSettingApplyClicked() } }
                    )
                )
            }
            // The row is always added; the flag only decides whether the toggle shows.
            val showRestartToggle = !appConfig.isRelease
            allRows.add(
                ToggleRow(
                    showRestartToggle = showRestartToggle,
                    onToggleClicked = { viewModelScope.launch { store.toggleReleaseRestart() } }
                )
            )
            // All remote config rows
            allRows.addAll(
                remoteConfigManager.items.value.map { RemoteConfigRow(it) }
            )
            // Debug actions from sealed class
            val allActions =
                DebugAction::class.sealedSubclasses.map { it.objectInstance as DebugAction }
            allActions.forEach {
                allRows.add(DebugActionRow(it))
            }
            // toList copies the builder, so the published list is not the mutable one.
            itemsResult.value = Success(allRows.toList(), Resource.DataSource.Idle)
        }
    }
}
