/*
 * Replaces the city in the view model's billing address; a null address stays null.
 */
package app.payment2

class CityInputHandler(
    val viewModel: PaymentSelectionViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.billingAddress.value = viewModel.billingAddress.value?.copy(city = value)
    }
}
