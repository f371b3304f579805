/*
 * Callback for the remove button that does nothing when invoked.
 */
package com.gardarel.checkout.dmviteminfo

object PreviewStatesGroupFilledScreenRemoveButtonAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
