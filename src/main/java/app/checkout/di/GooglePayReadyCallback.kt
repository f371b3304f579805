/*
 * Copies each readiness report from the Google Pay launcher into the fragment's summary view model
 * field isQmi.
 */
package app.checkout.di

import com.gardarel.checkout.rentalpayments.COPaymentFragment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher

/**
 * Callback for Google Pay ready state.
 */
class GooglePayReadyCallback(
	private val fragment: COPaymentFragment
) : GooglePayPaymentMethodLauncher.ReadyCallback {
	override fun onReady(isReady: Boolean) {
		fragment.summaryViewModel.isQmi.value = isReady
	}
}
