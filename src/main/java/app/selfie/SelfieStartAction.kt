/*
 * A no-argument callback that queues an action on the render context's sink. The action only emits
 * DirectionMarked and changes no state.
 */
package app.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Sends the action that emits the direction-marked output.
 */
internal class SelfieStartAction(
  private val context: StatefulWorkflow<SelfieFlowState, SelfieState, SelfieFlowAction, Any>.RenderContext,
  private val workflow: HomepageViewModel,
) : Function0<Unit> {
  public override fun invoke() {
    context.actionSink.send(workflow.action(update = SelfieDirectionMarkAction))
  }
}
