/*
 * Wraps a row model so that invoking it calls that row's onClick handler.
 */
package app.listing.ui

class CallbackInvoker(private val model: ReservationItem.AddressRowModel) : () -> Unit {
    override fun invoke() {
        model.row.onClick()
    }
}
