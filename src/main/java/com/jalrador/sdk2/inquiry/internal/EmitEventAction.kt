/*
 * A no-argument callback that, when run, emits through the context's event sink an action showing
 * the dialog built from the held state.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ListingFilter
import app.workflow.action
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class EmitEventAction(
  private val context: ListingFilter<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState, Any>.Context,
  private val event: InquiryEvent,
  private val state: InquiryState
) : () -> Unit {
  override fun invoke() {
    context.eventSink().emit(event.action(ShowStateDialogAction(state)))
  }
}
