/*
 * Handles the send button. Text containing a blocked word is held back with a sender warning
 * unless the conversation is an admin one; otherwise the view model sends the message.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.RecipientNoticeState
import com.gardarel.chat.dialog.containsBlockedWord
import com.gardarel.js.R

class SendMessageClickListener(
    val fragment: ChatDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel

        // A null draft is checked as empty text.
        val text = viewModel.messageText.value ?: ""
        if (containsBlockedWord(text)) {
            // Conversations with an admin title on either side skip the warning
            val isAdmin = viewModel.isAdminConversation.value == true
            if (!isAdmin) {
                val currentText = viewModel.messageText.value ?: ""

                // First blocked word in the lowercased text
                val match = BlockedWords.words
                    .joinToString("|")
                    .let { pattern ->
                        Regex("\\b($pattern)\\b").find(currentText.lowercase())?.value
                    }
                // The send button is disabled before the warning state is posted.
                viewModel.sendButtonEnabled.setValue(false)
                // Warning asking to remove the matched word before sending
                val subtitle = viewModel.resources.getString(R.string.please_remove_this_info_before_sending_x, match)
                viewModel.controllerState.setValue(
                    RecipientNoticeState.SenderWarning(
                        ResetAndLoadAction(viewModel),
                        subtitle,
                        RefreshViewModelLambda(viewModel)
                    )
                )
                // Returning here keeps sendMessage from running while the warning is in place.
                return
            }
        }

        viewModel.sendMessage()
    }
}
