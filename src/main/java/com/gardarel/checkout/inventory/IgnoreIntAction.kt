/*
 * A callback that accepts one integer and does nothing with it.
 */
package com.gardarel.checkout.inventory

object IgnoreIntAction : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
