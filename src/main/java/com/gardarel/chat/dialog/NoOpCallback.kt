/*
 * Provides a shared function object whose invoke does nothing, for required callback slots.
 */
package com.gardarel.chat.dialog

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
