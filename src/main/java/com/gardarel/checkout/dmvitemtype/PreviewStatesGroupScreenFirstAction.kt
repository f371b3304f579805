/*
 * Shared no-op click handler; invoking it does nothing and returns Unit.
 */
package com.gardarel.checkout.dmvitemtype

internal object PreviewStatesGroupScreenFirstAction : () -> Unit { override fun invoke() = Unit }
