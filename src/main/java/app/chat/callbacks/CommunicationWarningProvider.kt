/*
 * Publishes an expanded recipient notice to the view model. Its text is a formatted resource
 * string that names the other user, and it carries four actions, each bound to the same view
 * model.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.chat.dialog.RecipientNoticeState
import com.gardarel.js.R

class CommunicationWarningProvider(private val dialog: ChatDialogViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog
        val noticeState = viewModel.recipientNoticeState
        val user = viewModel.otherUser
        val resources = viewModel.resources
        // If the other user is null or has no first name, a generic resource string is used in its
        // place.
        noticeState.value =
            RecipientNoticeState.RecipientExpandedState(resources.getString(
                    R.string.communicating_or_paying_outside_of_neighbor,
                    user?.firstName ?: resources.getString(R.string.this_user),
                ), ReportHelpLambda(viewModel), OpenPaymentHelpAction(viewModel), ClearChatStateAction(viewModel), ResetAndNavigateAction(viewModel))
    }
}
