/*
 * Drives one countdown tick: run suspends for a second, then emits an action built against the
 * view model that lowers a Capturing state's remaining count by one.
 */
package app.selfie

import app.workflow.ActionBuilder
import app.workflow.ActionFactory
import app.workflow.ActionSink
import kotlinx.coroutines.delay

/**
 * Countdown timer effect.
 */
class CaptureDelayEffect(
  val scope: ActionSink<
    HomepageViewModel.SelfieFlowState,
    SelfieState,
    HomepageViewModel.SelfieFlowAction,
    Any
  >.WorkflowContext,
  val store: HomepageViewModel
) {
  suspend fun run() {
    // delay is cancellable, so cancelling the coroutine within that second emits nothing.
    delay(1000L)
    scope.sink()
      .emit(ActionFactory.create(store, DecrementCountdownAction))
  }

  /**
   * Action to decrement countdown.
   */
  object DecrementCountdownAction : (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
    override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
      val current = scope.state
      // The guard stops the count at zero: remaining 1 becomes 0, while remaining 0 or any state
      // other than Capturing is left as is.
      if (current is SelfieState.Capturing && current.remaining >= 1) {
        scope.state = current.copy(remaining = current.remaining - 1)
      }
    }
  }
}
