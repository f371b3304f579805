/*
 * On a successful response, replaces the workflow state with a Loaded state built from the
 * response's listing and the screen's session token.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** Profile Success. set view state */
class ProfileSuccessAction(
  private val screen: InquiryState.ScreenEvent,
  private val result: ResponseFetcher.ResponseResult
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    // runCount starts as null and isLoaded as true, and the cast throws if a ResponseFailure
    // reaches this action.
    scope.state = InquiryState.Loaded(
      listing = (result as ResponseFetcher.ResponseResult.ResponseSuccess).listing,
      sessionToken = screen.sessionToken,
      runCount = null,
      isLoaded = true
    )
  }
}
