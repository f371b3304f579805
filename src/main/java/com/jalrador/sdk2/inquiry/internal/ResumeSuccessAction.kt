/*
 * After a successful resume, sends InquiryCreated built from the inquiry id, session token and
 * fields of the state that the ResumeSuccess event carries.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** Emits the created inquiry from the resumed state. */
class ResumeSuccessAction(
  private val event: ComponentView.ResumeEvent
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    val state = (event as ComponentView.ResumeEvent.ResumeSuccess).state
    // A null session token throws NullPointerException, so nothing is sent in that case.
    scope.send(
     ErrorDialogState.InquiryCreated(
        inquiryId = state.inquiryId,
        sessionToken = state.sessionToken!!,
        fields =state.fields
      )
    )
  }
}
