package app.checkout.di

import androidx.compose.runtime.Composable
import com.gardarel.checkout.rentalpayments.FreeCancellationLabel

/**
 * Lambda that recomposes the free cancellation label with the captured flags.
 */
class PaymentScreenLambda(
	private val isEnabled: Boolean,
	private val isReadOnly: Boolean,
) {
	/**
	 * Both flags are fixed at construction, so showing other values needs a new instance.
	 */
	@Composable
	operator fun invoke() {
		FreeCancellationLabel(isEnabled = isEnabled, isReadOnly = isReadOnly)
	}
}
