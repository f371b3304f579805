/*
 * When invoked, logs a dismiss press event, sets isSending to true and clears the recipient
 * notice, in that order.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.chat.dialog.RecipientNoticeState
import app.analytics.events.PressEvent

class ClearChatStateAction(val viewModel: ChatDialogViewModel) : () -> Unit {
    override fun invoke() {
        val event = PressEvent.DismissReportUserForDisintermediation
        viewModel.analyticsTracker.trackEvent(event, false)
        viewModel.isSending.setValue(true)
        // Setting RecipientNoticeStateNone removes whatever notice was shown.
        viewModel.recipientNotice.setValue(RecipientNoticeState.RecipientNoticeStateNone)
    }
}
