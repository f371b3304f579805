package app.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Sends an action that replaces the feed state with a new capture state built from the
 * feed state's captures, directions and loading flag.
 */
internal class SelfieFeedStartAction(
  private val context: StatefulWorkflow<SelfieFlowState, SelfieState, SelfieFlowAction, Any>.RenderContext,
  private val workflow: HomepageViewModel,
  private val feedState: SelfieState.SelfieFeedState,
) : Function0<Unit> {
  /**
   * The timestamp is read when the action is sent, not when this object is built. Captures,
   * directions and the loading flag carry over unchanged.
   */
  public override fun invoke() {
    context.actionSink.send(workflow.action {
          state = SelfieState.SelfieCaptureState(
              captures = feedState.captures,
              directions = feedState.directions,
              timestamp = System.currentTimeMillis(),
              isLoading = feedState.isLoading,
          )
        })
  }
}
