/*
 * Forwards a common text message unchanged to the presenter's text-message retry handler when the
 * retry is invoked.
 */
package com.gardarel.chat.dialog

class TextRetryAction(
    private val presenter: ChatDialogPresenter
) : (ChatDialogItem.TextMessage.CommonTextMessage) -> Unit {
    override fun invoke(message: ChatDialogItem.TextMessage.CommonTextMessage) =
        presenter.onTextMessageRetryClicked(message)
}
