/*
 * Draws the icon inside the back button: an arrow when showBackArrow is true and a close mark
 * otherwise. It is labelled with the go_back string and tinted with q1_2.h(), read through
 * composer.g(r1_2.a_6).
 */
package com.gardarel.rentals.protection.management

import c2.Composer
import com.gardarel.js.R
import app.oblanex.p3_2
import v1.i4_2
import v1.q1_2
import v1.r1_2

class BackIcon(val showBackArrow: Boolean) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // A changed value of 2 masks to 2 here, so when composer.t() is also true, i4_2.a is not
    // called.
    if ((changed and 0xb) == 2 && composer.t()) {
      composer.y()
    } else {
      i4_2.a(
        p3.d_2.a(
          if (showBackArrow) R.drawable.ic_arrow_left_bold else R.drawable.ic_close_bold,
          composer
        ),
        p3_2.e(R.string.go_back, composer),
        null,
        (composer.g(r1_2.a_6) as q1_2).h(),
        composer,
        8,
        4
      )
    }
  }
}
