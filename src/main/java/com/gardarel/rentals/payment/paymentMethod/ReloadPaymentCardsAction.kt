/*
 * Retry action for a failed card load: each call launches fetchToken again in the view model's
 * scope.
 */
package com.gardarel.rentals.payment.paymentMethod

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import payment.method.lambdas.fetchToken

class ReloadPaymentCardsAction(private val viewModel: PaymentMethodViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { fetchToken(viewModel) }
    }
}
