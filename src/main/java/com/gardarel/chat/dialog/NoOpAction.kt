/*
 * Provides a shared function object whose invoke does nothing, for required callbacks.
 */
package com.gardarel.chat.dialog

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
