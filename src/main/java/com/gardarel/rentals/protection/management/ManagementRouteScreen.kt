/*
 * Route content that shows the activity's ConfirmationScreen for the held data bundle, built with
 * the plan-change factory.
 */
package com.gardarel.rentals.protection.management

import c2.Composer
import app.payment.screens.PlanChangeViewModel
import f1.o_2
import app.navigation3.NavBackStackEntry
import protection.PPManagementDataBundle

class ManagementRouteScreen(
  val state: PPManagementDataBundle?,
  val activity: PPManagementActivity,
  val confirmationFactory: PlanChangeViewModel.Factory
) :
  Function4<o_2, NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(
    p1: o_2,
    p2: NavBackStackEntry,
    p3: Composer,
    p4: Int
  ) {
    // When state is null, nothing is emitted. Otherwise the bundle is passed on as the non-null
    // it, with the flag value 0x240.
    state?.let {
      PPManagementActivity.ConfirmationScreen(
        activity,
        confirmationFactory,
        it,
        p3,
        0x240
      )
    }
  }

}
