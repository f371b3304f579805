/*
 * On a token, launches UpdatePaymentMethodAction in viewModelScope, so a plain callback can run it
 * as a coroutine that is cancelled with the view model.
 */
package payment.method.lambdas

import androidx.lifecycle.viewModelScope
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodViewModel
import com.gardarel.rentals.payment.paymentMethod.UpdatePaymentMethodAction
import kotlinx.coroutines.launch

class TokenSuccessLambda(
    private val viewModel: PaymentMethodViewModel
) : Function1<String, Unit> {

    override fun invoke(
        token: String
    ) {
        viewModel.viewModelScope.launch { UpdatePaymentMethodAction(viewModel, token)() }
    }

}
