/*
 * A callback that accepts a label and has an empty body.
 */
package com.gardarel.checkout.inventory

object IgnoreLabelAction : (String) -> Unit {
    override fun invoke(label: String) {
    }
}
