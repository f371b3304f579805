/*
 * Maps a result event to its action. A success goes to ResultSuccessAction with only the result,
 * while a failure goes to ResultFailureAction with the event, the current state and the id it
 * needs to reopen the dialog or report the failure.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.NamedAction
import app.workflow.action
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class ResultEventMapper(
  private val event: InquiryEvent,
  private val state: InquiryState,
  private val id: String
) : (VehicleModel.ResultEvent) -> NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> {
  override fun invoke(result: VehicleModel.ResultEvent): NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> {
    return when (result) {
      is VehicleModel.ResultEvent.ResultSuccess -> event.action(ResultSuccessAction(result))
      is VehicleModel.ResultEvent.ResultFailure ->
        event.action(ResultFailureAction(event, result, state, id))
    }
  }
}
