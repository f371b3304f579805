/*
 * Handles a failed result event by choosing between reopening a dialog and ending the inquiry,
 * based on the error code and on the type of the current state.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState
import inquiry.NextStepResult

/**
 * Moves on from [state] when the error allows it and the state is a [NextStepResult],
 * else emits a failure.
 */
class ResultFailureAction(
  private val event: InquiryEvent,
  private val result: VehicleModel.ResultEvent,
  private val state: InquiryState,
  private val id: String
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    val nextResult = (result as VehicleModel.ResultEvent.ResultFailure).errorCode
    // Both checks must pass, so a retryable code with a state that is not a NextStepResult still
    // falls through to the failure output.
    if (event.isRetryable(nextResult) && state is NextStepResult) {
      scope.state = event.showStateDialog(state)
    } else {
      // The id given at construction, not one taken from the state, identifies the failed inquiry.
      scope.send(
        ErrorDialogState.InquiryFailed(
          inquiryId = id,
          message = "There was a problem reaching the server.",
          code = result.errorCode
        )
      )
    }
  }
}
