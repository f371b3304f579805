/*
 * Callback for the next button that does nothing when invoked.
 */
package com.gardarel.checkout.dmviteminfo

object PreviewStatesGroupFilledScreenNextButtonAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
