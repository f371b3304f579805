/*
 * Reports a failed step by sending InquiryFailed with the profile's id, the step's message and the
 * step's error code.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class StepFailureAction(
  private val profile: InquiryState.ProfileState,
  private val step: ListingsViewModel.StepEvent
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    // A null message is replaced by the generic server-problem text, and the cast relies on
    // StepResultMapper sending only failures here.
    val failureMessage = (step as ListingsViewModel.StepEvent.StepFailure).message
    scope.send(
      ErrorDialogState.InquiryFailed(
        profile.id,
        failureMessage
          ?: "There was a problem reaching the server.",
        step.errorCode
      )
    )
  }
}
