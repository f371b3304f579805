/*
 * Sends a DialogState output whose title, subtitle and body come straight from the screen state,
 * and whose buttons and support flag come from its cancel dialog.
 */
package com.jalrador.sdk2.inquiry.internal

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.internal.InquiryEvent.ErrorDialogState

/** Show Dialog. */
class ScreenDialogAction(private val screen: InquiryState.ScreenState) : (ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) -> Unit  {
  override fun invoke(scope: ActionBuilder<InquiryEvent.CarouselItem, InquiryState, ErrorDialogState>.Scope) {
    // When there is no cancel dialog, every button and the support flag are sent as null.
    scope.send(
      ErrorDialogState.DialogState(
        title = screen.title,
        subtitle = screen.subtitle,
        body = screen.body,
        positive = screen.cancelDialog?.positive,
        neutral = screen.cancelDialog?.neutral,
        negative = screen.cancelDialog?.negative,
        displayShowContactSupport = screen.cancelDialog?.displayShowContactSupport
      )
    )
  }
}
