/*
 * Same body as CaptureSideCallback: each invocation starts SelfieSideCapture for the given side
 * with the view model's state as read at that moment.
 */
package app.selfie

import app.workflow.ActionSink

class CaptureSideRetryCallback(
  val scope: ActionSink<
    HomepageViewModel.SelfieFlowState,
    SelfieState,
    HomepageViewModel.SelfieFlowAction,
    Any
  >.WorkflowContext,
  val side: HomepageViewModel.SelfieFlowState,
  val store: HomepageViewModel
) : () -> Unit {
  override fun invoke() {
    SelfieSideCapture.start(store.state, scope, side)
  }
}
