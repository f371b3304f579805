/*
 * A callback that takes an index and a label and ignores both.
 */
package com.gardarel.checkout.inventory

object IgnoreIndexLabelAction1 : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
