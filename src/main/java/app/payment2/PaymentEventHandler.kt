package app.payment2

import app.payment2.AddCardViewModel.SelectionOption
import app.payment2.AddCardViewModel.SelectionOption.GooglePayOption

class PaymentEventHandler(
    val viewModel: AddCardViewModel
) : (SelectionOption) -> Unit {
    override fun invoke(option: SelectionOption) {
        // Google Pay can only be selected once it is known to be available
        if (option is GooglePayOption && viewModel.googlePayEnabled.value != true) {
            // A null availability counts as unavailable, so the tap is dropped.
            return
        } else {
            // Stores only the option's label as the selection.
            viewModel.selectedOption.value = option.label
        }
    }
}
