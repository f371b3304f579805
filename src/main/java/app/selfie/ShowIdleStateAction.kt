/*
 * Sends SelfieFlowAction.Idle without touching state; DispatchIdleStateAction emits it, and its
 * body matches ShowIdleAction's.
 */
package app.selfie

import app.workflow.ActionBuilder

object ShowIdleStateAction : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    scope.send(HomepageViewModel.SelfieFlowAction.Idle)
  }
}
