package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ChatDialogAlert
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.KeywordMatcher
import com.gardarel.js.R
import io.DataState

class SendMessageClickListener(
    val fragment: ChatDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel

        // A null text is treated as empty before matching.
        val text = viewModel.messageText.d() as String? ?: ""
        if (KeywordMatcher.containsBlockedWord(text)) {
            // Conversations with an admin title on either side skip the warning
            val predecessors = viewModel.conversation.d()
            // Without a loaded conversation the sender is not treated as admin, so the warning
            // applies.
            val isAdmin = predecessors != null &&
                    (predecessors.recipientAdminTitle != null || predecessors.senderAdminTitle != null)
            if (!isAdmin) {
                val messageLog = viewModel.eventLogger
                messageLog.setElementName("sendMessageButton")
                messageLog.log(DataState.instance)

                val currentText = viewModel.messageText.d() as String? ?: ""

                // First blocked word in the lowercased text
                val match = BlockedWords.words
                    .joinToString("|")
                    .let { pattern ->
                        Regex("\\b($pattern)\\b").find(currentText.lowercase())?.value
                    }
                viewModel.canSend.l(false)
                viewModel.showSendWarning.l(true)
                // Warning asking to remove the matched word before sending
                val subtitle = viewModel.context.getString(R.string.please_remove_this_info_before_sending_x, match)
                viewModel.sendWarning.l(
                    ChatDialogAlert.SenderWarningState(
                        subtitle,
                        ResetAndLoadAction(viewModel),
                        RefreshViewModelLambda(viewModel)
                    )
                )
                // Returning here means a flagged message from a non-admin conversation is not sent
                // by this click.
                return
            }
        }

        // Reached when no blocked word is found or either side has an admin title.
        viewModel.sendMessage()
    }
}
