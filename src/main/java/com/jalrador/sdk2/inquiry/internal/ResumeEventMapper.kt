/*
 * Routes each resume outcome to an action. Done installs the carried state, success sends
 * InquiryCreated built from the carried state, and failure sends InquiryFailed tagged with the id
 * given here.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.NamedAction
import app.workflow.action
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** Maps a resume outcome to the action that handles it. */
class ResumeEventMapper(
  private val event: InquiryEvent,
  private val id: String
) : (ComponentView.ResumeEvent) -> NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> {

  /**
   * Only the failure branch uses id; the other two branches take everything they need from the
   * event.
   */
  override fun invoke(result: ComponentView.ResumeEvent): NamedAction<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState> =
    when (result) {
      is ComponentView.ResumeEvent.ResumeDone -> event.action(ResumeDoneAction(result))
      is ComponentView.ResumeEvent.ResumeSuccess -> event.action(ResumeSuccessAction(result))
      is ComponentView.ResumeEvent.ResumeFailure -> event.action(ResumeFailureAction(id, result))
    }
}
