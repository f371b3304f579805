/*
 * Handles the payment method activity's result by publishing the chosen selection to the
 * fragment's summary view model as a loaded state.
 */
package app.checkout.di

import android.app.Activity
import com.gardarel.checkout.rentalpayments.COPaymentFragment
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.PaymentMethodLoadState
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.links.PaymentMethodSelection

/**
 * Callback for payment method activity result.
 */
class PaymentMethodResultCallback(
	private val fragment: COPaymentFragment
) : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(result: ActivityResult) {
		if (result.resultCode == Activity.RESULT_OK && result.data != null) {
			// Only an OK result that carries an intent is read, and the selection must sit under
			// the paymentMethodSelectionResult extra. If that extra is missing,
			// paymentMethodResult is left unchanged.
			val paymentMethodSelection = result.data?.getParcelableExtra<PaymentMethodSelection>("paymentMethodSelectionResult")
			val summaryViewModel = fragment.summaryViewModel
			if (paymentMethodSelection != null) {
				summaryViewModel
					.paymentMethodResult
					.value = PaymentMethodLoadState.PaymentMethodLoaded(result = paymentMethodSelection)
			}
		}
	}
}
