/*
 * Copies a non-null reservation's rental duration into the checkout view model's UI state and
 * saves it under "checkout-duration", but only when the duration changed.
 */
package zenroren.callbacks

import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.zenroren.COZenroRenFragment

class DurationChangeCallback(private val fragment: COZenroRenFragment) : Function1<ReservationCheckoutState?, Unit> {
    override fun invoke(reservation: ReservationCheckoutState?) {
        if (reservation != null) {
            val vm = fragment.checkoutViewModel
            val checkoutUiState = vm.uiState.value
            val duration = reservation.rentalDuration
            // With a null UI state nothing is written, not even the saved string.
            if (checkoutUiState != null && checkoutUiState.rentalDuration != duration) {
                vm.uiState.value = checkoutUiState.copy(rentalDuration = duration)
                vm.checkoutArgs.store.saveString("checkout-duration", duration)
            }
        }
    }
}
