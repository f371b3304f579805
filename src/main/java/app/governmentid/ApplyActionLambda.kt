/*
 * When invoked, applies the step through StepActions.applyStep, using the host's context, the held
 * scope and the stored props.
 */
package app.governmentid

import app.workflow.ActionSink

class ApplyActionLambda(
  val host: StepWorkflow,
  val scope: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.Scope,
  val item: StepWorkflow.StepProps,
) : Function0<Unit> {
  override fun invoke() {
    StepActions.applyStep(host.context, scope, item)
  }
}
