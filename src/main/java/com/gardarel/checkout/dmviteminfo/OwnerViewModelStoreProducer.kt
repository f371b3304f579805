/*
 * Each call asks the owner producer for a fresh owner and returns that owner's view model store.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
  private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return ownerProducer().viewModelStore
  }
}
