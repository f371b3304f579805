/*
 * Builds the late-fee help page URI and emits it as a Chrome-tab launch event on the view model
 * when invoked.
 */
package com.gardarel.rentals.payment.history

internal class LateFeeHelpAction(
        private val viewModel: PaymentHistoryViewModel
) : () -> Unit {

    override operator fun invoke() {
        val args = viewModel.urlBuilder.defaultParams
        // No parameters means no "?"; otherwise each pair becomes key=value, joined with "&".
        val argString = if (args.isEmpty()) ""
        else "?" + args.joinToString("&") { (key, value) -> "$key=$value" }
        val uri = ("https://help.rentals.example/en_us/when-a-late-fee-is-charged" + argString)
        viewModel.uiEvents.setValue(PaymentHistoryViewModel.UiEvent.LaunchChromeTabEvent(uri))
    }

}
