/*
 * Action body for a cancelled network call: it replaces the workflow state with the builder's
 * state moved to step 2 through withStep and sends no output.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class NetworkCancelledAction(
  private val builder: InquiryState.InquiryStateBuilder,
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    scope.state = InquiryState.InquiryStateBuilder.withStep(builder, 2)
  }
}
