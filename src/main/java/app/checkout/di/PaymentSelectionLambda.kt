package app.checkout.di

import androidx.lifecycle.viewModelScope
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.rentalpayments.COPaymentFragment
import kotlinx.coroutines.launch
import app.review.Loading

/**
 * Lambda that stores a new checkout state in the summary view model.
 */
class PaymentSelectionLambda(
	private val fragment: COPaymentFragment
) : (ReservationCheckoutState) -> Unit {
	override fun invoke(checkoutState: ReservationCheckoutState) {
		val summaryViewModel = fragment.summaryViewModel
		val checkoutStateData = summaryViewModel.checkoutState
		val lastValue = checkoutStateData.value
		// The state is written only when it differs, so an equal state is not stored again.
		val shouldUpdate = lastValue == null || lastValue != checkoutState
		if (shouldUpdate) {
			checkoutStateData.value = checkoutState
		}

		// The tax refresh runs even if the state did not change, and is skipped only while a quote
		// is loading.
		if (summaryViewModel.salesTaxQuote.value !is Loading<*>) {
			// Start a refresh unless one is already loading.
			summaryViewModel.viewModelScope.launch { summaryViewModel.salesTaxRefresh() }
		}
	}
}
