/*
 * Lays out the management screen through a7_2.b, filling one slot with TopBarContent and another
 * with ScreenBody. isVisible is handed to TopBarContent, where it becomes showBackArrow.
 * navController and mode go to ScreenBody.
 */
package com.gardarel.rentals.protection.management

import c2.Composer
import c2.State
import app.navigation3.k0_2
import v1.a7_2

class ManagementScreenContent(
  val isVisible: State<Boolean>,
  val activity: PPManagementActivity,
  val navController: k0_2,
  val mode: Int
): Function2<Composer, Int, Unit> {
  override fun invoke(
    p1: Composer,
    p2: Int
  ) {
    if ((p2 and 0xb) == 2 && p1.t()) {
      p1.y()
    } else {
      // Each lambda is wrapped by k2.b_2.b with its own fixed integer key. Every other optional
      // argument is null, zero or false.
      a7_2.b(
        null,
        null,
        k2.b_2.b(p1, -2033785293, TopBarContent(isVisible, activity)),
        null,
        null,
        null,
        0,
        false,
        null,
        false,
        null,
        0.0f,
        0L,
        0L,
        0L,
        0L,
        0L,
        k2.b_2.b(p1, -1817224788, ScreenBody(activity, navController, mode)),
        p1,
        384,
        12582912,
        131067
      )
    }
  }

}
