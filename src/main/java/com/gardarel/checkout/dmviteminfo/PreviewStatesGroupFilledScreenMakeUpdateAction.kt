/*
 * Ignores the make string it receives and changes no state.
 */
package com.gardarel.checkout.dmviteminfo

object PreviewStatesGroupFilledScreenMakeUpdateAction : (String) -> Unit {
    override fun invoke(it: String) {
        // Do nothing
    }
}
