package com.gardarel.android.ui.debug

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun DebugViewModel.saveEnvironmentAndRestart() {
    viewModelScope.launch {
        sessionManager.refreshPreferences()

        // Only the environment's id string is stored. Nothing is saved when environment is
        // null.
        environment.value?.let {
            store.saveString(KEY_ENV_STRING, it.id)
        }

        // Ask the user to restart the app manually
        actionEvent.value = DebugAction.PromptManualRestart
    }
}
