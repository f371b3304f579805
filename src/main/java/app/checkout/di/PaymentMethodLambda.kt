package app.checkout.di

import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.rentalpayments.COPaymentFragment

/**
 * Lambda that forwards a non-null checkout state to the checkout view model.
 */
class PaymentMethodLambda(
	private val fragment: COPaymentFragment
) : (ReservationCheckoutState?) -> Unit {
	override fun invoke(checkoutState: ReservationCheckoutState?) {
		// A null state is dropped, so this never clears the current ui state.
		checkoutState?.let { state ->
			fragment.checkoutViewModel.uiState.value = state
		}
	}
}
