package app.payment2

import app.payment2.PaymentSelectionViewModel.SelectionOption
import app.payment2.PaymentSelectionViewModel.SelectionOption.GooglePaySourceOption

class PaymentEventHandler(
    val viewModel: PaymentSelectionViewModel
) : (SelectionOption) -> Unit {
    override fun invoke(option: SelectionOption) {
        // Google Pay can only be selected once it is known to be available
        if (option is GooglePaySourceOption && viewModel.googlePayEnabled.value != true) {
            // A null availability counts as unavailable, so the tap is dropped.
            return
        } else {
            // Stores only the option's label as the selection.
            viewModel.selectedOption.value = option.id
        }
    }
}
