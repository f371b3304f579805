/*
 * Disposable effect that connects the selection model's navigationEvents to a
 * PPManagementEventHandler built from the activity, the nav controller and the result callback. It
 * also logs the selection screen. On each run of invoke, registration comes first, then tracking,
 * then the dispose handle is returned.
 */
package com.gardarel.rentals.protection.management

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import io.SelectionScreen
import protection.PPManagementDataBundle
import protection.PPManagementEventHandler
import app.protection.ProtectionPlanViewModel

class ConfirmationEffect(
  val selectionModel: ProtectionPlanViewModel,
  val owner: LifecycleOwner,
  val activity: PPManagementActivity,
  val navState: NavHostController,
  val onResult: Function1<PPManagementDataBundle, Unit>) :
  Function1<DisposableEffectScope, DisposableEffectResult> {
  /**
   * The observer is tied to owner's lifecycle, and the returned result removes it from the same
   * model when the effect is disposed.
   */
  override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
    // A new Observer is made on each run. The onDispose block captures this same instance, so each
    // removal matches its own registration.
    val observer = Observer(
      PPManagementEventHandler(
        activity,
        navState,
        onResult
      )
    )
    selectionModel.navigationEvents.observe(
      owner,
      observer
    )
    // The screen is tracked every time invoke runs, not only the first time.
    activity.neighborLogger.trackScreen(SelectionScreen.instance)
    return p1.onDispose {
      selectionModel.navigationEvents.removeObserver(observer)
    }
  }
}
