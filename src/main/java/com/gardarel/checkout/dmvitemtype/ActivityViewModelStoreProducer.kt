/*
 * Lazily yields the hosting activity's ViewModelStore so that view models can be shared at
 * activity scope.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
