/*
 * A stateless singleton (String) -> Unit that does nothing with the string it receives.
 */
package com.gardarel.checkout.dmviteminfo

object LoadingSelectionItemPlaceholderAction: (String) -> Unit {
    override fun invoke(it: String) {
        // Do nothing
    }
}
