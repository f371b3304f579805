/*
 * Another shared no-op handler object; invoking it has no effect.
 */
package com.gardarel.checkout.dmvitemtype

internal object PreviewStatesGroupScreenSecondAction : () -> Unit { override fun invoke() = Unit }
