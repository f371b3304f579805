/*
 * Supplies the top bar's navigation icon slot by passing the current showBackArrow value to
 * g0_2.b, together with a BackButton lambda.
 */
package com.gardarel.rentals.protection.management

import c2.Composer
import c2.State
import f1.g0_2

class NavigationIconContent(
  val showBackArrow: State<Boolean>,
  val activity: PPManagementActivity
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) == 2 && composer.t()) {
      composer.y()
    } else {
      // showBackArrow.value is read on every invoke, so a change to the State reaches g0_2.b on
      // the next run.
      g0_2.b(
        showBackArrow.value,
        null,
        null,
        null,
        k2.b_2.b(composer, -2080230834, BackButton(activity)),
        composer,
        24576,
        14
      )
    }
  }
}
