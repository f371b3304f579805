/*
 * Callback that logs a "permission dialog" event and then moves the view model's screenState to
 * Granted when invoked.
 */
package com.gardarel.android.ui.notificationpermission

import com.gardarel.logger.events.PermissionDialogEvent

internal class PermissionGrantedCallback(private val receiver: NotificationPermissionRationalViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.logger.logEvent(PermissionDialogEvent("permission dialog"), false)
    receiver.screenState.setValue(NotificationPermissionRationalViewModel.ScreenState.Granted)
  }
}
