/*
 * After a successful step, replaces the workflow state with a new ScreenEvent built from the
 * session token that the StepSuccess carries.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class StepSuccessAction(
  private val step: ListingsViewModel.StepEvent
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    scope.state = InquiryState.ScreenEvent((step as ListingsViewModel.StepEvent.StepSuccess).sessionToken)
  }
}
