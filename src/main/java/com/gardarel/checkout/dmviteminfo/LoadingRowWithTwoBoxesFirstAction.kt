/*
 * A stateless singleton (String) -> Unit that ignores every value passed to it.
 */
package com.gardarel.checkout.dmviteminfo

object LoadingRowWithTwoBoxesFirstAction: (String) -> Unit {
    override fun invoke(it: String) {
        // Do nothing
    }
}
