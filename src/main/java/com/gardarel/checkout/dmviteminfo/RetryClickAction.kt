/*
 * Wraps a nullable retry callback. Invoking runs the callback, or does nothing when it is null.
 */
package com.gardarel.checkout.dmviteminfo

class RetryClickAction(private val retryClickAction: (() -> Unit)?): () -> Unit {
    override fun invoke() {
        retryClickAction?.invoke()
    }
}
