/*
 * Reacts to card-validity changes. The flag goes straight into isSaving. A valid card's params go
 * into dialogState, which submission later reads as the card.
 */
package payment.method.lambdas

import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment

class CardValidityLambda(
    private val fragment: PaymentMethodScreenFragment
) : Function1<Boolean, Unit> {

    override fun invoke(
        isValid: Boolean
    ) = fragment.run {
        viewModel.isSaving.value = isValid
        if (isValid) {
            binding.cardInputWidget.cardParams
                ?.let { card -> viewModel.dialogState.value = card }
        }
    }

}
