package com.gardarel.android.ui.notificationpermission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.logger.NeighborLogger

/** The notification prompt: it explains why, asks the system, and moves to Granted once allowed. */
class NotificationPermissionRationalViewModel(val logger: NeighborLogger) : ViewModel() {

    sealed class ScreenState {
        object Rationale : ScreenState()
        object Granted : ScreenState()
    }

    val screenState = MutableLiveData<ScreenState>(ScreenState.Rationale)

    /** The system dialog's answer: a grant moves the screen to Granted, a refusal leaves the prompt up. */
    fun onPermissionResult(granted: Boolean) {
        if (granted) PermissionGrantedCallback(this).invoke()
    }
}
