/*
 * A two-argument callback for an index and a label that has no effect.
 */
package com.gardarel.checkout.inventory

object IgnoreIndexLabelAction3 : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
