/*
 * Routes inquiry results: a passed-up inquiry refreshes booking data, then reports completion with
 * its message id, while a finished inquiry emits an important reload request.
 */
package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper.InquiryResult

internal suspend fun BookingDetailsViewModelHelper.handleInquiryResult(
    result: InquiryResult,
) {
  when (result) {
    is InquiryResult.InquiryPassedUp -> {
      // Refresh booking data first.
      refresh()
      val messageId = result.messageId
      onPassUpInquiryCompleted(messageId)
    }
    is InquiryResult.InquiryDone -> {
      this.events.emit(BookingDetailEvent.ReloadRequested, important = true)
    }
  }
}
