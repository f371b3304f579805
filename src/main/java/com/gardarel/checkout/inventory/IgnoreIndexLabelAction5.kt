/*
 * A callback that accepts an index and a label and has no effects.
 */
package com.gardarel.checkout.inventory

object IgnoreIndexLabelAction5 : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
