/*
 * Turns the outcome of a Google Pay launch into a checkout effect on the fragment's summary view
 * model: a completed launch starts payment with the returned payment method id, a failure prompts
 * an error message, and a cancel does nothing.
 */
package app.checkout.di

import com.gardarel.checkout.rentalpayments.COPaymentFragment
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.CheckoutEffect
import com.gardarel.js.R
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher

/**
 * Callback for Google Pay result.
 */
class GooglePayResultCallback(
	private val fragment: COPaymentFragment
) : GooglePayPaymentMethodLauncher.ResultCallback {
	override fun onResult(result: GooglePayPaymentMethodLauncher.Result) {
		val summaryViewModel = fragment.summaryViewModel
		when (result) {
			GooglePayPaymentMethodLauncher.Result.Canceled -> {
				// Canceled
			}
			is GooglePayPaymentMethodLauncher.Result.Completed -> {
				val paymentToken = result.paymentMethod.id
				summaryViewModel.effects.value = CheckoutEffect.InitiatePayment(paymentToken, null)
			}
			is GooglePayPaymentMethodLauncher.Result.Failed -> {
				val error = result.error
				// Falls back to a localized resource string when the error carries no message, so
				// the prompt always gets a non-null message.
				val errorMessage = error.message ?: summaryViewModel.resources.getString(R.string.unable_to_retrieve_payment_source_detail)
				summaryViewModel.effects.value = CheckoutEffect.PromptErrorMessage(message = errorMessage)
			}
		}
	}
}
