/*
 * Accepts an index and a label and returns Unit without acting.
 */
package com.gardarel.checkout.inventory

object IgnoreIndexLabelAction2 : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
