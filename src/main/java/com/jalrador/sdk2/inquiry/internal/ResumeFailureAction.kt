/*
 * Reports a failed resume by sending InquiryFailed with the stored id, a fixed server-problem
 * message and the failure's error code, and leaves the state as it was.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class ResumeFailureAction(
  private val id: String,
  private val event: ComponentView.ResumeEvent
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    scope.send(
      ErrorDialogState.InquiryFailed(
        inquiryId = id, message = "There was a problem reaching the server.",
        code = (event as ComponentView.ResumeEvent.ResumeFailure).errorCode
      )
    )
  }
}
