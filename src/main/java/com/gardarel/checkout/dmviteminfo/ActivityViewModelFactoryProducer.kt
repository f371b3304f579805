/*
 * Invoked on demand, it returns the default view model factory of the fragment's hosting activity;
 * requireActivity throws when the fragment is detached.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
