/*
 * Renders the back control: h4_2.a gets a BackPressedAction that calls the activity's
 * onBackPressed, plus a BackIcon chosen by the Boolean passed into invoke.
 */
package com.gardarel.rentals.protection.management

import c2.Composer
import v1.h4_2

class BackButton(val activity: PPManagementActivity) : Function3<Boolean, Composer, Int, Unit> {
  override fun invoke(showBackArrow: Boolean, composer: Composer, changed: Int) {
    // When bits 0xe of changed are clear, composer.c(showBackArrow) adds 4 or 2. For example,
    // changed 16 with c returning false gives dirty 18.
    val dirty = if ((changed and 0xe) == 0) {
      changed or (if (composer.c(showBackArrow)) 4 else 2)
    } else {
      changed
    }
    // 18 and 0x5b is 18, so this branch also needs composer.t() to be true. Otherwise h4_2.a is
    // called.
    if ((dirty and 0x5b) == 18 && composer.t()) {
      composer.y()
    } else {
      h4_2.a(
        BackPressedAction(activity),
        null,
        false,
        null,
        k2.b_2.b(composer, 1343650354, BackIcon(showBackArrow)),
        composer,
        24576,
        14
      )
    }
  }
}
