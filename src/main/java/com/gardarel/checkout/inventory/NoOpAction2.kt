/*
 * A zero-argument callback with an empty body and no effects.
 */
package com.gardarel.checkout.inventory

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
