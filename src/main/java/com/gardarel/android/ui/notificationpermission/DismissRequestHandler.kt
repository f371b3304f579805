package com.gardarel.android.ui.notificationpermission

/** Closes the prompt once its screen state is Granted. */
class DismissRequestHandler(private val activity: NotificationPermissionRationalActivity) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (state == NotificationPermissionRationalViewModel.ScreenState.Granted) activity.finish()
    }
}
