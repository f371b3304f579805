/*
 * A stateless singleton (String) -> Unit that discards its argument, with no side effects.
 */
package com.gardarel.checkout.dmviteminfo

object LoadingRowWithTwoBoxesSecondAction: (String) -> Unit {
    override fun invoke(it: String) {
        // Do nothing
    }
}
