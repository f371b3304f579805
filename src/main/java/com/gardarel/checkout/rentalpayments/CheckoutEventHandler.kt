/*
 * Turns each one-off checkout effect from RentalPaymentsViewModel into an action on the fragment.
 * These actions are submitting payment, opening a web page, showing a dialog or bottom sheet,
 * launching payment method selection, or presenting the optional pay launcher. Callers can pass it
 * anywhere a (CheckoutEffect) -> Unit is expected.
 */
package com.gardarel.checkout.rentalpayments

import androidx.lifecycle.viewModelScope
import app.checkout.di.PaymentSectionComposable
import checkout.flow.SubmitCheckoutAction
import kotlinx.coroutines.launch

class CheckoutEventHandler(
    private val fragment: COPaymentFragment
) : Function1<RentalPaymentsViewModel.CheckoutEffect, Unit> {
    override fun invoke(
        event: RentalPaymentsViewModel.CheckoutEffect
    ) {
        when (event) {
            is RentalPaymentsViewModel.CheckoutEffect.InitiatePayment -> {
                // Runs in the checkout view model's scope, so submission continues past the click
                // and is cancelled when that view model is cleared.
                fragment.checkoutViewModel.viewModelScope.launch {
                    // Builds the action from the card token and charge method id, then invokes it
                    // at once inside the coroutine.
                    SubmitCheckoutAction(
                        fragment.checkoutViewModel,
                        event.cardToken,
                        event.chargeMethodId
                    )()
                }
            }
            is RentalPaymentsViewModel.CheckoutEffect.OpenCustomChromeTab -> {
                // requireContext throws IllegalStateException if the fragment is detached when the
                // effect arrives.
                fragment.appCoordinator.openWebPage(
                    fragment.requireContext(),
                    event.url,
                    false,
                    true
                )
            }
            is RentalPaymentsViewModel.CheckoutEffect.PromptErrorMessage -> {
                fragment.appCoordinator.showDialogFragment(
                    fragment.parentFragmentManager
                )
            }
            RentalPaymentsViewModel.CheckoutEffect.ShowPaymentMethods -> {
                fragment.appCoordinator.launchIntentForResult(
                    fragment.requireContext(),
                    fragment.activityResultLauncher
                )
            }
            RentalPaymentsViewModel.CheckoutEffect.ShowReceipt -> {
                // Does nothing when googlePayLauncher is null; otherwise it presents with currency
                // "USD", amount 0L and two null arguments.
                fragment.googlePayLauncher?.present(
                    "USD", 0L,
                    null, null,
                )
            }
            RentalPaymentsViewModel.CheckoutEffect.ShowZipCodeError -> {
                // Wraps a fragment-bound InitialsSubmitHandler in a PaymentSectionComposable and
                // shows it in the child fragment manager under a fixed tag.
                InitialsSubmitHandler(
                    fragment
                ).let { block ->
                    PaymentSectionComposable(
                        block
                    )
                }.show(
                    fragment.childFragmentManager,
                    "SecondaryContactDeclineBottomSheet"
                )
            }
        }
    }
}
