/*
 * Each invocation calls logCurrentScreenView on the helper.
 */
package com.gardarel.listings.reservationmgmttab.subtab.booking

private class RefreshScreenStateLogScreenView(private val receiver: BookingSubtabHelper) : () -> Unit {
    override fun invoke() = receiver.logCurrentScreenView()
}
