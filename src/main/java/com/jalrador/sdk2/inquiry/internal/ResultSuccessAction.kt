/*
 * On a successful result, takes the state carried by the result, flags it as loaded and installs
 * it as the workflow state.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** Marks the resulting state as loaded and sets it. */
class ResultSuccessAction(
  private val result: VehicleModel.ResultEvent
) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    val state = (result as VehicleModel.ResultEvent.ResultSuccess).state
    // The flag is set before the assignment, so the state is already marked loaded when the
    // workflow receives it.
    state.isLoaded = true
    scope.state = state
  }
}
