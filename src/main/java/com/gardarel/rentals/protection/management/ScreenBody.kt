/*
 * Builds the body under the top bar. It first makes a modifier from a theme colour, the incoming
 * paddingValues and the activity_horizontal_padding dimension. It then emits a node whose content
 * is the activity's ManagementNavHost. The composer calls run in a fixed sequence: group markers,
 * then node creation or reuse, then property updates, then content, and finally f0.e_2.b.
 */
package com.gardarel.rentals.protection.management

import c2.Composer
import c2.c4_2
import c2.z2_2
import com.gardarel.js.R
import f1.h0_2
import i3.u_2
import app.compose.layout.r_2
import app.compose.layout.t1_2
import app.navigation3.k0_2
import v1.q1_2
import v1.r1_2

class ScreenBody(
  val activity: PPManagementActivity,
  val navController: k0_2,
  val mode: Int
) : Function3<t1_2, Composer, Int, Unit> {
  override fun invoke(paddingValues: t1_2, composer: Composer, changed: Int) {
    // As in BackButton, composer.I(paddingValues) adds 4 or 2, but only when bits 0xe of changed
    // are clear.
    val dirty = if ((changed and 0xe) == 0) {
      changed or (if (composer.I(paddingValues)) 4 else 2)
    } else {
      changed
    }
    if ((dirty and 0x5b) == 18 && composer.t()) {
      composer.y()
    } else {
      // The colour is q1_2.b(), read through composer.g(r1_2.a_6), the same lookup BackIcon uses
      // for its tint.
      val modifier = androidx.compose.foundation.layout.f_2.h(
        androidx.compose.foundation.layout.f_2.e(
          androidx.compose.foundation.c_2.c(
            androidx.compose.ui.e_2.a_2.b,
            (composer.g(r1_2.a_6) as q1_2).b()
          ),
          paddingValues
        ),
        p3.e_2.a(R.dimen.activity_horizontal_padding, composer),
        0.0f,
        2
      )
      // Column layout: measure policy, node creation and content
      composer.e(-483455358)
      val measurePolicy = r_2.a(l1.d_2.c, p2.b_2.a_2.m, composer)
      composer.e(-1323940314)
      val compositeKeyHash = composer.D()
      val localMap = composer.A()
      val constructor = k3.e_2.a_2.b_5
      val skippableContent = u_2.a(modifier)
      // When composer.u() is not a c2.e_2, c2.i_2.b() is called before any node work.
      if (composer.u() !is c2.e_2) {
        c2.i_2.b()
      }
      composer.s()
      // composer.n() chooses between v(constructor), which gets k3.e_2.a_2.b_5, and B().
      if (composer.n()) {
        composer.v(constructor)
      } else {
        composer.B()
      }
      c4_2.a(composer, measurePolicy, k3.e_2.a_2.f_4)
      c4_2.a(composer, localMap, k3.e_2.a_2.e_4)
      val setCompositeKeyHash = k3.e_2.a_2.i
      // h0_2.b runs when n() is true, or when h() differs from the hash that D() returned earlier.
      if (composer.n() || composer.h() != compositeKeyHash) {
        h0_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      v1.b_2.a(0, skippableContent, z2_2(composer), composer, 2058660585)
      // Both factories are read from the activity on every invoke and passed to ManagementNavHost
      // together with navController and mode.
      val selectionFactory = activity.selectionViewModelFactory
      val confirmationFactory = activity.confirmationViewModelFactory
      activity.ManagementNavHost(navController, mode, selectionFactory, confirmationFactory, composer, 32776)
      f0.e_2.b(composer)
    }
  }
}
