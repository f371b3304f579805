/*
 * Picks the action for a response result. A success becomes ProfileSuccessAction, which loads the
 * listing into state, and a failure becomes ResponseFailureAction, which sends InquiryFailed. Both
 * receive the screen event, for its session token or its id.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.NamedAction
import app.workflow.action
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** binds the response result from profile and map the success and failure to specific actions */
class ResponseResultMapper(
  private val event: InquiryEvent,
  private val screen: InquiryState.ScreenEvent
) : (ResponseFetcher.ResponseResult) -> NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> {
  /**
   * The when covers both result kinds, so it needs no else branch.
   */
  override fun invoke(result: ResponseFetcher.ResponseResult): NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> =
    when (result) {
      is ResponseFetcher.ResponseResult.ResponseSuccess -> event.action(ProfileSuccessAction(screen, result))
      is ResponseFetcher.ResponseResult.ResponseFailure -> event.action(ResponseFailureAction(screen, result))
    }
}
