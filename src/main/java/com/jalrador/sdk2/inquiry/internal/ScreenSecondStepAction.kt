/*
 * Sets the workflow state to the given screen state moved to step 2 by ScreenState.withStep, and
 * sends nothing out.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class ScreenSecondStepAction(
  private val screen: InquiryState.ScreenState
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    scope.state = InquiryState.ScreenState.withStep(screen, 2)
  }
}
