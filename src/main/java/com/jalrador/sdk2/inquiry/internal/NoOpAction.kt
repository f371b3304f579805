/*
 * A shared singleton action body that does nothing when invoked, so both the workflow state and
 * the output stay as they were.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

object NoOpAction : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
  }
}
