/*
 * Handles a network error result. A retryable code reopens the dialog by setting the state that
 * event.showStateDialog builds from the builder, and any other code ends the inquiry with an
 * InquiryFailed output.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState
import reports.EarningsReport

class NetworkErrorAction(
  private val event: InquiryEvent,
  private val result: EarningsReport.NetworkResult,
  private val builder: InquiryState.InquiryStateBuilder,
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    // NetworkResultMapper creates this action only for NetworkError results, so this cast holds;
    // any other result would throw ClassCastException.
    val rs = result as EarningsReport.NetworkResult.NetworkError
    if (event.isRetryable(rs.code)) {
      scope.state = event.showStateDialog(builder)
    } else {
      // A null error message falls back to the generic server-problem text.
      scope.send(
        ErrorDialogState.InquiryFailed(
          builder.id,
          (rs.message
            ?: "There was a problem reaching the server."),
          rs.code
        )
      )
    }
  }
}
