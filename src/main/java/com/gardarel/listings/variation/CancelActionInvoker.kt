/*
 * Wraps a ValreBexNoticeItem as a no-argument function that runs its onDismiss callback on each
 * call.
 */
package com.gardarel.listings.variation

class CancelActionInvoker(private val callbacks: ListItem.ValreBexNoticeItem) : () -> Unit {
    override fun invoke() {
        callbacks.onDismiss.invoke()
    }
}
