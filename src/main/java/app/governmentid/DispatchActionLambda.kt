/*
 * Turns a selfie session result into a step action: the ordinal of the result's status picks
 * between sending a state-unwrap action and handling a release click.
 */
package app.governmentid

import app.workflow.Action.ActionScope
import app.workflow.ActionFactory
import app.workflow.ActionSink
import permission.SessionSource.SelfieSession

class DispatchActionLambda(
  val source: SelfieSession,
  val actionScope: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.Scope,
) : Function1<ActionScope<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>, Unit> {
  override fun invoke(action: ActionScope<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>) {
    // Branches on the position of the status within its enum.
    when (source.result.status.ordinal) {
      // Ordinals 0 and 2 share one path and send StateUnwrapAction through the sink.
      0, 2 -> actionScope.actionSink.send(ActionFactory.create(StateUnwrapAction))
      // Ordinal 1 handles a release click, and any other ordinal does nothing.
      1 -> StepActions.releaseButtonClick(actionScope)
    }
  }
}
