/*
 * Resolves the owner's ViewModelStore lazily, running the owner producer again on every
 * invocation.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
