/*
 * Turns each network result into a named workflow action by picking one action class per result
 * kind and wrapping it with event.action. The when is an expression with no else branch and covers
 * five kinds, so a new NetworkResult subtype will not compile here until it gets its own branch.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.NamedAction
import app.workflow.action
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState
import reports.EarningsReport

/** Maps a network result to the action that handles it. */
class NetworkResultMapper(
  private val event: InquiryEvent,
  private val builder: InquiryState.InquiryStateBuilder,
) : (EarningsReport.NetworkResult) -> NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> {
  override fun invoke(result: EarningsReport.NetworkResult): NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> =
    when (result) {
      // NetworkIdle is compared by equality rather than by a type check, and the same builder
      // instance goes to every branch.
      EarningsReport.NetworkResult.NetworkIdle -> event.action(NetworkIdleAction(builder))
      is EarningsReport.NetworkResult.NetworkError -> event.action(NetworkErrorAction(event, result, builder))
      is EarningsReport.NetworkResult.NetworkSuccess -> event.action(NetworkSuccessAction(builder = builder))
      is EarningsReport.NetworkResult.NetworkCancelled -> event.action(NetworkCancelledAction(builder))
      is EarningsReport.NetworkResult.NetworkData -> event.action(InquiryCreatedAction(builder))
    }
}
