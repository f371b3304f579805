/*
 * A zero-argument callback that does nothing and returns Unit.
 */
package com.gardarel.checkout.inventory

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
