/*
 * Retry callback that hands a failed common text message to the presenter's text-message retry
 * handler.
 */
package com.gardarel.chat.dialog

class FailedCommonTextRetry(
    private val presenter: ChatDialogPresenter
) : (ChatDialogItem.TextMessage.CommonTextMessage) -> Unit {
    override fun invoke(message: ChatDialogItem.TextMessage.CommonTextMessage) =
        presenter.onTextMessageRetryClicked(message)
}
