/*
 * Leaves the state untouched and only sends SelfieFlowAction.Idle through the action scope,
 * exactly as ShowIdleAction and ShowIdleStateAction do.
 */
package app.selfie

import app.workflow.ActionBuilder

object IdleStateAction : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    scope.send(HomepageViewModel.SelfieFlowAction.Idle)
  }
}
