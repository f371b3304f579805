/*
 * Wraps a ValreBexNoticeItem as a no-argument function that runs its onCheckItOut callback on each
 * call.
 */
package com.gardarel.listings.variation

class DismissActionInvoker(private val callbacks: ListItem.ValreBexNoticeItem) : () -> Unit {
    override fun invoke() {
        callbacks.onCheckItOut.invoke()
    }
}
