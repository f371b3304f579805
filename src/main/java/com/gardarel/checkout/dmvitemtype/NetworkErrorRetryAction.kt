/*
 * Runs the supplied retry action; a null action makes invoking this do nothing.
 */
package com.gardarel.checkout.dmvitemtype

internal class NetworkErrorRetryAction(
    private val retryClickAction: (() -> Unit)?
) : () -> Unit {
    override fun invoke(): Unit = retryClickAction?.invoke() ?: Unit
}
