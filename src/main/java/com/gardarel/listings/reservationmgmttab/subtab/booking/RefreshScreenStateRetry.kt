/*
 * Each invocation starts a page load from the first page.
 */
package com.gardarel.listings.reservationmgmttab.subtab.booking

private class RefreshScreenStateRetry(private val receiver: BookingSubtabHelper) : () -> Unit {
    override fun invoke() = receiver.startTabPageLoadJob(loadFromFirstPage = true)
}
