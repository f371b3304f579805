/*
 * Same pattern as DispatchIdleAction but emits ShowIdleStateAction; both actions send the same
 * Idle output without changing state.
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

class DispatchIdleStateAction(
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
      .emit(ActionFactory.create(store, ShowIdleStateAction))
  }
}
