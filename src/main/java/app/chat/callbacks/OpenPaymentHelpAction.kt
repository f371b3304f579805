/*
 * Asks the view model to open a fixed help page by setting urlOpener to its address.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel

class OpenPaymentHelpAction(val viewModel: ChatDialogViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.urlOpener.setValue("https://help.example-support.example/en_us/communicating-and-paying-in-app")
    }
}
