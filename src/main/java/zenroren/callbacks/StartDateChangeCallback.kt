/*
 * When a non-null reservation's start date differs from the checkout UI state's, copies it into
 * that state, saves it as epoch millis under "checkout-start-date" if set, and refreshes fees.
 */
package zenroren.callbacks

import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.zenroren.COZenroRenFragment

class StartDateChangeCallback(private val fragment: COZenroRenFragment) : Function1<ReservationCheckoutState?, Unit> {
    override fun invoke(reservation: ReservationCheckoutState?) {
        if (reservation != null) {
            val vm = fragment.checkoutViewModel
            val checkoutUiState = vm.uiState.value
            if (checkoutUiState?.startDate != reservation.startDate) {
                // With a null UI state this writes null, yet fees still refresh.
                vm.uiState.value = checkoutUiState?.copy(startDate = reservation.startDate)
                if (reservation.startDate != null) {
                    vm.checkoutArgs.store.prefs.edit().putLong("checkout-start-date", reservation.startDate.millis).apply()
                }
                vm.refreshFees()
            }
        }
    }
}
