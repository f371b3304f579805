/*
 * Builds a DialogState output from any InquiryState through its title, subtitle, body and
 * cancelDialog accessors; EmitEventAction wraps this action for the event sink.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** Emits the dialog output built from the state. */
class ShowStateDialogAction(
  private val state: InquiryState,
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    // cancelDialog() is called once for each button and flag field, four calls in all, and a null
    // result sends null for each of them.
    scope.send(
      ErrorDialogState.DialogState(
        title = state.title(),
        subtitle = state.subtitle(),
        body = state.body(),
        positive = state.cancelDialog()?.positive,
        neutral = state.cancelDialog()?.neutral,
        negative = state.cancelDialog()?.negative,
        displayShowContactSupport = state.cancelDialog()?.displayShowContactSupport,
      )
    )
  }
}
