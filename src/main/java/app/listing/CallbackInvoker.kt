/*
 * No-argument function object that runs the header row's onExpansionToggled callback when invoked.
 */
package app.listing

import app.listing.AddressRow.AddressHeaderRow

class CallbackInvoker(val state : AddressHeaderRow) : () -> Unit {
    override fun invoke() {
        state.onExpansionToggled()
    }

}
