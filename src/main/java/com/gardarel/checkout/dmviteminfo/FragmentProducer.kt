/*
 * Each call returns the same fragment it was built with.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.fragment.app.Fragment

class FragmentProducer(
  private val fragment: Fragment
) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
