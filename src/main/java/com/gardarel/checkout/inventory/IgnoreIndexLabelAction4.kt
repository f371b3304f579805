/*
 * Takes an index and a label, does nothing with them, and returns Unit.
 */
package com.gardarel.checkout.inventory

object IgnoreIndexLabelAction4 : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
