/*
 * Does the same as PermissionGrantedCallback: it logs a "permission dialog" event, then sets the
 * view model's screenState to Granted.
 */
package com.gardarel.android.ui.notificationpermission

import com.gardarel.logger.events.PermissionDialogEvent

internal class PermissionGrantedCallback3(private val receiver: NotificationPermissionRationalViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.logger.logEvent(PermissionDialogEvent("permission dialog"), false)
    receiver.screenState.setValue(NotificationPermissionRationalViewModel.ScreenState.Granted)
  }
}
