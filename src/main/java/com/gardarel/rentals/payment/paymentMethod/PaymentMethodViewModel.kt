/*
 * Holds the payment method screen's state as LiveData: the billing address form, a saving flag,
 * the result of the last update and the loaded card info. Card info results are mapped into a
 * PaymentMethodState, and a change to any of the four sources rebuilds a single ScreenState for
 * the UI. Creating the view model starts fetchToken in viewModelScope, and
 * ReloadPaymentCardsAction repeats that call as a retry. UpdatePaymentMethodAction writes the
 * update result and sends a one-shot success event. Field edits and submission are handled by
 * lambda objects that hold this view model.
 */
package com.gardarel.rentals.payment.paymentMethod

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.billing.BillingAddress
import app.payment.billing.BillingAddressState
import app.payment.billing.SourceCreator
import app.ui.theme.ActionButtonData
import com.stripe.android.model.CardParams
import cards.cardIconFor
import com.gardarel.js.R
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.payments.PaymentCardInfo
import com.gardarel.repositories.network.payments.PaymentsRepository
import kotlinx.coroutines.launch
import payment.method.lambdas.CityUpdateLambda
import payment.method.lambdas.fetchToken
import payment.method.lambdas.StateUpdateLambda
import payment.method.lambdas.Street1UpdateLambda
import payment.method.lambdas.Street2UpdateLambda
import payment.method.lambdas.SubmitPaymentLambda
import payment.method.lambdas.ZipCodeUpdateLambda
import livedata.SingleLiveEvent
import regions.stateNames as cardNameMap
import app.payment.card.PaymentMethodState
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import animation.hasNoDigits
import animation.isFiveDigits

class PaymentMethodViewModel(
    internal val stripeWrapper: SourceCreator,
    val paymentsRepository: PaymentsRepository,
    val resources: Resources,
    val logger: Logger,
) : ViewModel() {

    /**
     * The submit button can only be enabled while this is true, and it starts false.
     */
    val isSaving = MutableLiveData(false)

    /**
     * Every field starts null, so the submit button stays disabled until street, city, state and
     * zip code are set.
     */
    val billingAddressForm = MutableLiveData(
            BillingAddress(
                street1 = null,
                street2 = null,
                city = null,
                state = null,
                zipCode = null,
            ),
        )

    val updatePaymentMethodResult = MutableLiveData<Resource<GeneralResponse>>()

    val dialogState: MutableLiveData<CardParams> = MutableLiveData()

    /**
     * Built once, on first use, from the values of the map that cardNameMap returns, and then
     * reused on every rebuild.
     */
    private val cardNames: List<String> by lazy {
        cardNameMap().values.toList()
    }

    data class ScreenState(
        val billingAddressState: BillingAddressState,
        val submitButtonData: ActionButtonData,
        val errorMessage: String?,
        val currentPaymentCardInfoItem: PaymentMethodState,
    )

    sealed class PaymentMethodEvent {
        data class ShowSuccessBannerAndClose(val message: String) : PaymentMethodEvent()
    }

    val events = SingleLiveEvent<PaymentMethodEvent>()

    val paymentCardInfoResult = MutableLiveData<Resource<PaymentCardInfo>>()

    val paymentCardItem = MediatorLiveData<PaymentMethodState>().apply {
        addSource(paymentCardInfoResult) { result ->
            value = when (result) {
                is ErrorResource -> {
                    // A 404 status shows the Empty state rather than an error. Any other error
                    // status shows a message and a retry action that calls fetchToken again.
                    if (result.statusCode == 404) {
                        PaymentMethodState.Empty
                    } else {
                        PaymentMethodState.Error(
                            message = resources.getString(R.string.failed_to_load_payment_card),
                            retryAction = ReloadPaymentCardsAction(this@PaymentMethodViewModel),
                        )
                    }
                }
                is Loading -> PaymentMethodState.Loading
                is Success -> PaymentMethodState.CardInfoItem(
                    imageRes = cardIconFor(result.data.brand),
                    last4 = result.data.last4,
                )
                // No result has arrived yet, so the card section shows loading.
                null -> PaymentMethodState.Loading
            }
        }
    }

    /**
     * All four sources call the same rebuild, so each ScreenState reads the latest value of every
     * source. billingAddressForm and isSaving start with values, so a first state is built as soon
     * as the screen observes this.
     */
    val screenState = MediatorLiveData<ScreenState>().apply {
        addSource(updatePaymentMethodResult) {
            updateScreenState()
        }
        addSource(billingAddressForm) {
            updateScreenState()
        }
        addSource(isSaving) {
            updateScreenState()
        }
        addSource(paymentCardItem) {
            updateScreenState()
        }
    }

    /**
     * Init runs after the property initializers, so both mediators already have their sources when
     * the fetch starts.
     */
    init {
        viewModelScope.launch { fetchToken(this@PaymentMethodViewModel) }
    }

    private fun updateScreenState() {
        // A pending update turns on the button's spinner and also blocks a second submit.
        val isLoading = updatePaymentMethodResult.value is Loading
        val submitButtonActionText = resources.getString(R.string.update_payment_method)
        // Street, city, state and zip code all have to be valid before the form can be submitted
        val submitButtonEnabled = !isLoading &&
                isSaving.value == true &&
                billingAddressForm.value != null &&
                !billingAddressForm.value!!.street1.isNullOrBlank() &&
                hasNoDigits(billingAddressForm.value!!.city) &&
                !billingAddressForm.value!!.state.isNullOrBlank() &&
                isFiveDigits(billingAddressForm.value!!.zipCode)

        val submitButtonData = ActionButtonData(
            text = submitButtonActionText,
            isLoading = isLoading,
            isEnabled = submitButtonEnabled,
            onClick = SubmitPaymentLambda(this@PaymentMethodViewModel),
        )
        // The message is only shown while the last update ended in an ErrorResource, and a later
        // Loading or Success clears it.
        val errorMessage = (updatePaymentMethodResult.value as? ErrorResource)?.message
        // Fresh update lambdas are built on every rebuild, and each one holds this view model.
        val billingAddressState = BillingAddressState.BillingAddressStateFactory.create(
            billingAddressForm.value,
            cardNames,
            Street1UpdateLambda(this@PaymentMethodViewModel),
            Street2UpdateLambda(this@PaymentMethodViewModel),
            CityUpdateLambda(this@PaymentMethodViewModel),
            StateUpdateLambda(this@PaymentMethodViewModel),
            ZipCodeUpdateLambda(this@PaymentMethodViewModel),
        )
        screenState.value = ScreenState(
            billingAddressState = billingAddressState,
            submitButtonData = submitButtonData,
            errorMessage = errorMessage,
            currentPaymentCardInfoItem = paymentCardItem.value ?: PaymentMethodState.Loading,
        )
    }
}
