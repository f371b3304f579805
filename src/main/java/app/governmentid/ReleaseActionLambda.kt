/*
 * When invoked, handles a release-button click on the held action scope.
 */
package app.governmentid

import app.workflow.ActionSink

class ReleaseActionLambda(
  val action: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.Scope,
) : Function0<Unit> {
  override fun invoke() {
    StepActions.releaseButtonClick(action)
  }
}
