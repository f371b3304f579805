/*
 * Invoked on demand, it returns the view model store of the fragment's hosting activity, so view
 * models live at activity scope.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
