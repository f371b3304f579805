/*
 * Creates a Stripe card source from card parameters and a billing address, and reports the
 * resulting id or an error through the caller's callbacks. Before each request it initializes the
 * customer session with a PaymentSourceRepository as the ephemeral key provider. It then builds a
 * Stripe client from the configured publishable key.
 */
package app.payment.billing

import android.content.Context
import android.content.res.Resources
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.user.UserRepository
import com.stripe.android.ApiResultCallback
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.Address
import com.stripe.android.model.CardParams
import com.stripe.android.model.Source
import com.stripe.android.model.SourceParams
import app.navigation4.SessionManager
import app.models.ListingFormState
import app.user.UserApi

class SourceCreator(
  private val context: Context,
  resources: Resources,
  private val sdkConfig: SessionManager,
  private val options: ListingFormState,
  paymentsRepository: PaymentsRepository,
  userRepository: UserRepository,
  private val userService: UserApi
) {
  /** Creates a card source owned by the given billing address and reports its id. */
  fun createSource(
	request: CardParams,
	billingAddress: BillingAddress,
	onSuccess: (String) -> Unit,
	onError: (Exception) -> Unit
  ) {
	// This runs on every call, so the customer session is set up again each time a source is
	// created.
	CustomerSession.initCustomerSession(context, PaymentSourceRepository(userService))

	val stripe = Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)

	val callback = object : ApiResultCallback<Source> {
	  override fun onSuccess(result: Source) {
		val newToken = result.id
		// A null id, or one that is empty or only whitespace, is reported as an error instead of a
		// success.
		if (newToken == null || newToken.isBlank()) {
		  onError.invoke(Exception("Empty token found"))
		} else {
		  onSuccess.invoke(newToken)
		}
	  }

	  override fun onError(ex: Exception) {
		onError.invoke(ex)
	  }
	}

	val builder = SourceParams.createCardParams(request)
	// The country is always US, and the other address lines come straight from billingAddress,
	// nulls included.
	builder.owner = SourceParams.OwnerParams(
	  address = Address.Builder()
		.setLine1(billingAddress.street1)
		.setLine2(billingAddress.street2)
		.setCity(billingAddress.city)
		.setState(billingAddress.state)
		.setPostalCode(billingAddress.zipCode)
		.setCountry("US")
		.build()
	)

	stripe.createSource(builder, callback = callback)
  }
}
