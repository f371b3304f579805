/*
 * Action body that reports a created inquiry: it sends the builder's inquiry id, session token and
 * fields as an InquiryCreated output and leaves the state unchanged.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** Inquiry created. */
class InquiryCreatedAction(
  private val builder: InquiryState.InquiryStateBuilder,
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    // The session token must be set, because a null token throws NullPointerException before
    // anything is sent.
    scope.send(
      ErrorDialogState.InquiryCreated(
        inquiryId = builder.inquiryId,
        sessionToken = builder.sessionToken!!,
        fields = builder.fields
      )
    )
  }
}
