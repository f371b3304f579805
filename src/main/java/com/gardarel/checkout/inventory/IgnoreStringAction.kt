/*
 * Takes a string, ignores it, and returns Unit without any effect.
 */
package com.gardarel.checkout.inventory

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
