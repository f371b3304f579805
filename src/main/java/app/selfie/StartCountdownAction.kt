/*
 * Turns a Countdown state into Processing, passing 3 and 0 plus the stored countdown's secondsLeft
 * and sideIndex, which are the values captured when the action was built. A state that is no
 * longer Countdown stays unchanged.
 */
package app.selfie

import app.workflow.ActionBuilder

class StartCountdownAction(
  val countdown: SelfieState.Countdown
) : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    if (scope.state is SelfieState.Countdown) {
      scope.state = SelfieState.Processing(
        3,
        0,
        countdown.secondsLeft,
        countdown.sideIndex
      )
    }
  }
}
