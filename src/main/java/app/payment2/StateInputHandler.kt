/*
 * Replaces the state in the view model's billing address; a null address stays null.
 */
package app.payment2

class StateInputHandler(
    val viewModel: PaymentSelectionViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.billingAddress.value = viewModel.billingAddress.value?.copy(state = value)
    }
}
