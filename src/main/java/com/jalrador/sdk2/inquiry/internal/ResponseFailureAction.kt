/*
 * On a failed response, sends an InquiryFailed output with the screen's id, a fixed server-problem
 * message and the failure's response code, and leaves the state untouched.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** Profile Fail. */
class ResponseFailureAction(
  private val screen: InquiryState.ScreenEvent,
  private val result: ResponseFetcher.ResponseResult
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    // The cast relies on ResponseResultMapper sending only ResponseFailure results here.
    scope.send(
      ErrorDialogState.InquiryFailed(
        screen.id,
        "There was a problem reaching the server.",
        (result as ResponseFetcher.ResponseResult.ResponseFailure).responseCode
      )
    )
  }
}
