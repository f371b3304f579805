/*
 * Ignores the index and label it receives and simply returns Unit.
 */
package com.gardarel.checkout.inventory

object IgnoreIndexLabelAction6 : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
