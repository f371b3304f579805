/*
 * Click handler typed as a function; each call launches a view-model-scoped coroutine emitting the
 * payment-selection navigation request.
 */
package com.gardarel.checkout.rentalpayments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PaymentSelectionButtonClick(private val viewModel: COPaymentViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.navigateToPaymentSelection.emit(true)
        }
    }
}
