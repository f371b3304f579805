/*
 * Wraps a no-argument callback; invoking the wrapper runs that callback.
 */
package com.gardarel.listings.preview.details

private class CallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override operator fun invoke() = callback.invoke()

}
