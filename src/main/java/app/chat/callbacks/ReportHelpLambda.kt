package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel

// Opens the help article about reporting someone
class ReportHelpLambda(
    val viewModel: ChatDialogViewModel
) : () -> Unit {
    override fun invoke() {
        // The address is only posted to openUrl; nothing opens here.
        viewModel.openUrl.setValue("https://help.example/en_us/what-happens-if-i-report-someone")
    }
}
