/*
 * Updates the view model's checkout duration with each edited value and saves it in the store
 * under the "checkout-duration" key.
 */
package app.di.chat

class CheckoutDurationChangedHandler(
    private val viewModel: StorageQuestionnaireViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.checkoutDuration.value = value
        viewModel.rentalQuestionnaireHelper.store.saveString("checkout-duration", value)
    }
}
