/*
 * Wraps a fragment as a no-argument producer that always returns that same instance.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
