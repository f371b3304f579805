/*
 * Fills the top bar through y_2.d. It uses PPManagementComposables.topBarTitle as the title,
 * NavigationIconContent in the navigation slot, and the colour q1_2.l() read through r1_2.a_6.
 */
package com.gardarel.rentals.protection.management

import c2.Composer
import c2.State
import protection.PPManagementComposables
import v1.q1_2
import v1.r1_2
import v1.y_2

class TopBarContent(
  val showBackArrow: State<Boolean>,
  val activity: PPManagementActivity
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // A changed value of 2 masks to 2, so when composer.t() is also true, y_2.d is not called.
    if ((changed and 0xb) == 2 && composer.t()) {
      composer.y()
    } else {
      y_2.d(
        PPManagementComposables.topBarTitle,
        null,
        k2.b_2.b(composer, 1914993069, NavigationIconContent(showBackArrow, activity)),
        null,
        (composer.g(r1_2.a_6) as q1_2).l(),
        0L,
        0.0f,
        composer,
        390,
        106
      )
    }
  }
}
