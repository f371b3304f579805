package app.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Sends the action that switches back to the state held by the current state.
 */
internal class SelfieStopAction(
  private val context: StatefulWorkflow<SelfieFlowState, SelfieState, SelfieFlowAction, Any>.RenderContext,
  private val workflow: HomepageViewModel,
) : Function0<Unit> {
  public override fun invoke() {
    // Restores the previous state when the current one is restorable. Otherwise the action changes
    // nothing.
    context.actionSink.send(workflow.action(update = SelfieStateCopyAction))
  }
}
