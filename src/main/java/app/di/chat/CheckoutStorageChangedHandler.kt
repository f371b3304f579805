/*
 * Updates the view model's checkout storage with each edited value and saves it in the store under
 * the "checkout-storage" key.
 */
package app.di.chat

class CheckoutStorageChangedHandler(
    private val viewModel: StorageQuestionnaireViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.checkoutStorage.value = value
        viewModel.rentalQuestionnaireHelper.store.saveString("checkout-storage", value)
    }
}
