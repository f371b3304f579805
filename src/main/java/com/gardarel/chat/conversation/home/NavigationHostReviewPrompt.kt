/*
 * For a non-null booking id, asks the view model to show the host review dialog if needed; null
 * does nothing.
 */
package com.gardarel.chat.conversation.home

import u1.S_2

internal fun handlePostHostEndReviewPrompt(
    navHostController: S_2,
    viewModel: ConversationHomeViewModel,
    bookingId: Int?,
) {
    if (bookingId != null) {
        navHostController.b.h()
            ?.a()
            ?.d<Int>("postHostEndReviewPrompt")
        viewModel.promptHostReviewDialogIfNeeded(bookingId)
    }
}
