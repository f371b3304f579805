/*
 * Carries the chosen payment method through Android parcels and refuses to construct any
 * non-Google Pay choice that lacks both ids.
 */
package app.links

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodSelectionResult(
  val isGooglePay: Boolean,
  val cardLabel: String?,
  @DrawableRes val cardIcon: Int?,
  val cardToken: String?,
  val chargeMethodId: String?,
) : Parcelable {
  init {
    // The elvis chain reaches require only when both ids are null, and isGooglePay false then
    // throws IllegalArgumentException.
    cardToken ?: chargeMethodId ?: require(isGooglePay) {
      "If it's not google pay, then either cardToken or chargeMethodId must be present"
    }
  }
}
