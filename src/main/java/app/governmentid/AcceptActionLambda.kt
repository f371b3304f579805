/*
 * When invoked, passes the held action scope to StepActions.accept.
 */
package app.governmentid

import app.workflow.ActionSink

class AcceptActionLambda(
  val action: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.Scope,
) : Function0<Unit> {
  override fun invoke() {
    StepActions.accept(action)
  }
}
