/*
 * Copies an incoming reservation into the zenroRen view model's state, but only when it differs
 * from the current state in start date, listing or rental duration, so unchanged reservations are
 * not written back.
 */
package zenroren.callbacks

import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.zenroren.COZenroRenFragment

class CheckoutStateUpdater(private val fragment: COZenroRenFragment) : Function1<ReservationCheckoutState?, Unit> {
    override fun invoke(reservation: ReservationCheckoutState?) {
        val vm = fragment.zenroRenViewModel
        // A null reservation throws here, so callers must always pass a non-null value.
        val newReservation = reservation!!
        val currReservationCheckout = vm.state.value
        // Publish only when the start date, the listing or the rental duration changed
        if (currReservationCheckout == null ||
            currReservationCheckout.startDate != newReservation.startDate ||
            currReservationCheckout.listing != newReservation.listing ||
            currReservationCheckout.rentalDuration != newReservation.rentalDuration
        ) {
            vm.state.value = newReservation
        }
    }
}
