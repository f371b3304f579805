package com.gardarel.rentals.protection.management

import androidx.lifecycle.LifecycleOwner
import c2.DisposableEffectScope
import io.SelectionScreen
import app.navigation3.k0_2
import protection.PPManagementDataBundle
import protection.PPManagementDisposable
import protection.PPManagementEventHandler
import app.protection.ProtectionPlanViewModel

class ConfirmationEffect(
  val selectionModel: ProtectionPlanViewModel,
  val owner: LifecycleOwner,
  val activity: PPManagementActivity,
  val navState: k0_2,
  val onResult: Function1<PPManagementDataBundle, Unit>) :
  Function1<DisposableEffectScope, PPManagementDisposable> {
  /**
   * The observer is tied to owner's lifecycle, and the returned disposable gets the same model and
   * owner as the observe call.
   */
  override fun invoke(p1: DisposableEffectScope): PPManagementDisposable {
    val observer = PPManagementActivity.PPManagementObserver(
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
    // This log runs each time the effect starts, not once per activity.
    activity.neighborLogger.trackScreen(SelectionScreen.instance)
    return PPManagementDisposable(
      selectionModel,
      owner
    )
  }
}
