/*
 * Forwards only the card input's overall validity to the callback and ignores which fields are
 * invalid.
 */
package app.payment.billing

import com.stripe.android.view.CardValidCallback

class ValidationListener(private val onValidityChanged: (Boolean) -> Unit) : CardValidCallback {
  override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
	onValidityChanged(isValid)
  }
}
