/*
 * Adapts a callback with no arguments to a (Boolean) listener. The checked value is ignored and
 * the callback runs on every call.
 */
package com.gardarel.android.ui.debug

class ToggleCallbackLambda(
    val callback: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        callback()
    }
}
