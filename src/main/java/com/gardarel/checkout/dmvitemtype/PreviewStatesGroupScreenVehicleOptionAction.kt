/*
 * Callback for the remove button that does nothing when invoked.
 */
package com.gardarel.checkout.dmvitemtype

internal object PreviewStatesGroupScreenRemoveButtonAction : Function0<Unit> {
    override fun invoke() {}
}
