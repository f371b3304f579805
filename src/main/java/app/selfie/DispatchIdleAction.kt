/*
 * When invoked, emits ShowIdleAction, built against the view model, through the context's sink, so
 * the flow sends its Idle output.
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

class DispatchIdleAction(
  val actionRef: ActionSink<
    HomepageViewModel.SelfieFlowState,
    SelfieState,
    HomepageViewModel.SelfieFlowAction,
    Any
  >.WorkflowContext,
  val store: HomepageViewModel
) : () -> Unit {
  override fun invoke() {
    actionRef.sink()
      .emit(ActionFactory.create(store, ShowIdleAction))
  }
}
