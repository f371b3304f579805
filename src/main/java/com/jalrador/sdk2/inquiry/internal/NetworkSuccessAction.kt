/*
 * Action body for a successful network call: it sets the workflow state to the builder's state
 * advanced to step 1 through withStep and sends no output.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class NetworkSuccessAction(
  private val builder: InquiryState.InquiryStateBuilder,
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    scope.state = InquiryState.InquiryStateBuilder.withStep(builder, 1)
  }
}
