/*
 * When a resume finishes, adopts the state carried by the ResumeDone event as the new workflow
 * state and sends no output.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class ResumeDoneAction(
  private val event: ComponentView.ResumeEvent
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    scope.state = (event as ComponentView.ResumeEvent.ResumeDone).state
  }
}
