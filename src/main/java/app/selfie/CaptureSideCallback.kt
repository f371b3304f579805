/*
 * When invoked, starts SelfieSideCapture for the given side, using the view model's state as read
 * at call time rather than when the callback was built.
 */
package app.selfie

import app.workflow.ActionSink

class CaptureSideCallback(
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
