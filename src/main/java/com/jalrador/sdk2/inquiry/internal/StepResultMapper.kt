/*
 * Chooses the action for a step event. A success installs a screen event built from the session
 * token, and a failure sends InquiryFailed using the profile's id.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.NamedAction
import app.workflow.action
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

class StepResultMapper(
  private val event: InquiryEvent,
  private val profile: InquiryState.ProfileState
) : (ListingsViewModel.StepEvent) -> NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> {
  /**
   * Only the failure branch needs the profile.
   */
  override fun invoke(step: ListingsViewModel.StepEvent): NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> =
    when (step) {
      is ListingsViewModel.StepEvent.StepSuccess -> event.action(StepSuccessAction(step))
      is ListingsViewModel.StepEvent.StepFailure -> event.action(StepFailureAction(profile, step))
    }
}
