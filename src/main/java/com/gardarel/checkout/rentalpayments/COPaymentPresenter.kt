/*
 * Turns checkout state, card validity and the terms checkbox into a formatted price summary and a
 * submit-button flag for the payment screen. The three MutableLiveData inputs all feed one
 * MediatorLiveData, and a change to any of them rebuilds the whole ScreenState from current
 * values. Amounts are combined as Money and formatted with the store's locale. Link clicks are
 * sent as one-shot events that carry a URL.
 */
package com.gardarel.checkout.rentalpayments

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.gardarel.checkout.ProtectionSelection
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.Money
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import javax.inject.Inject

class COPaymentPresenter @Inject constructor(
    val store: Store,
    val neighborURLHelper: NeighborURLHelper
) : ViewModel() {

    /**
     * Written through onCheckoutStateUpdated; screenState gets no value until this holds a state.
     */
    val localStateData = MutableLiveData<ReservationCheckoutState>()

    /**
     * Starts false, so the submit button stays disabled until validateCardNumber reports true.
     */
    private val cardNumberValid: MutableLiveData<Boolean> = MutableLiveData(false)
    private val tosBoxChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Reads every input fresh, so the order in which sources change does not matter; nothing is
     * written while the checkout state is null.
     */
    private fun refreshScreenState() {
        val localState = localStateData.value
        val isCardValid = cardNumberValid.value
        localState?.let {
            isCardValid?.let {
                screenState.value = prepareScreenState(localState, isCardValid)
            }
        }
    }

    /**
     * MediatorLiveData observes its sources only while screenState itself has an active observer.
     */
    val screenState = MediatorLiveData<Resource<ScreenState>>().apply {
        addSource(localStateData) { refreshScreenState() }
        addSource(cardNumberValid) { refreshScreenState() }
        addSource(tosBoxChecked) { refreshScreenState() }
    }

    /**
     * LiveEvent hands each value to observers once instead of replaying it to new ones.
     */
    val event = LiveEvent<Event>()
    private fun prepareScreenState(
        localState: ReservationCheckoutState,
        validCard: Boolean
    ): Resource<ScreenState> {
        // Null fees count as an empty list rather than failing.
        val priceInfo = ListingPriceInfo(localState.listing.fees ?: emptyList())
        val showProtectionPlan = localState.protectionSelection is ProtectionSelection.Selected
        val protectionPlanSelection =
            ((localState.protectionSelection as? ProtectionSelection.Selected)?.selectedQuote)
        // With no selected quote the plan costs 0, so it adds nothing to the totals.
        val protectionPlanPrice = protectionPlanSelection?.priceCents ?: 0
        val isDiscountedFirstMonth = localState.listing.hasDiscount()
        val discountInfo = when {
            // The discount lookup runs only when the listing reports a discount; otherwise the
            // discount below falls back to Money(0).
            isDiscountedFirstMonth -> localState.listing.getDiscountPricingInfo(0)
            else -> null
        }
        val serviceFee = priceInfo.monthlyServiceFee
        val subTotal = priceInfo.monthlySubtotal
        val protectionPlan = Money(protectionPlanPrice)
        // Example: a service fee of 10, a subtotal of 100 and a plan of 15 give a regular total of
        // 125; a discount of 25 then shows 100 as the first-month total.
        val firstMonthTotal = serviceFee + subTotal + protectionPlan
        val discount = discountInfo?.discountTotal ?: Money(0)
        val total = firstMonthTotal - discount
        // Submit needs a valid card and, when terms must be asked, a checked box; a null checkbox
        // value counts as unchecked.
        val enableSubmitPaymentButton = !(localState.needToAskForTos && tosBoxChecked.value != true) && validCard
        return Success(
            ScreenState(
                serviceFees = serviceFee.formattedCurrency(store.locale),
                subtotal = subTotal.formattedCurrency(store.locale),
                firstMonthDiscount = discount.formattedCurrency(store.locale),
                firstMonthTotal = total.formattedCurrency(store.locale),
                regularTotal = firstMonthTotal.formattedCurrency(store.locale),
                protectionPlan = protectionPlan.formattedCurrency(store.locale),
                isQMI = localState.isQuickMoveIn,
                showProtectionPlan = showProtectionPlan,
                isFirstMonthDiscounted = isDiscountedFirstMonth,
                enableSubmitPaymentButton = enableSubmitPaymentButton,
                askToS = localState.needToAskForTos,
                tosBoxChecked = tosBoxChecked.value ?: false
            )
        )
    }

    /**
     * Every amount is already formatted. regularTotal is the sum before the discount;
     * firstMonthTotal is the sum after it.
     */
    data class ScreenState(
        val subtotal: String,
        val serviceFees: String,
        val protectionPlan: String,
        val showProtectionPlan: Boolean,
        val isQMI: Boolean,
        val isFirstMonthDiscounted: Boolean,
        val firstMonthDiscount: String,
        val firstMonthTotal: String,
        val regularTotal: String,
        val enableSubmitPaymentButton: Boolean,
        val askToS: Boolean,
        val tosBoxChecked: Boolean
    )

    sealed class Event {
        data class OpenCustomChromeTab(val url: String) : Event()
    }

    /**
     * Skipping equal values avoids notifying the mediator and rebuilding an unchanged state.
     */
    fun onTosCheckboxUpdated(checked: Boolean) {
        if (tosBoxChecked.value != checked) {
            tosBoxChecked.value = checked
        }
    }

    fun onCheckoutStateUpdated(newState: ReservationCheckoutState) {
        // Only a state that differs by equals is stored, so resending the same state causes no
        // rebuild.
        if (localStateData.value == null || localStateData.value != newState)
            localStateData.value = newState
    }

    /**
     * Sets the value without checking it, so every call triggers a refresh even when validity is
     * unchanged.
     */
    fun validateCardNumber(isValid: Boolean) {
        cardNumberValid.value = isValid
    }

    /**
     * Emits a one-shot event carrying the cancellation refund policy article URL.
     */
    fun onFreeCancellationTextClicked() {
        event.value = Event.OpenCustomChromeTab(neighborURLHelper.cancellationRefundPolicyArticleUrl)
    }

    fun onTermsOfServiceLinkClicked() {
        event.value = Event.OpenCustomChromeTab(neighborURLHelper.termsOfServiceUrl)
    }
}
