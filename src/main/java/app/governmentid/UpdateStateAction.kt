/*
 * Action that sets new step details on a Ready state and keeps its other fields through copy.
 */
package app.governmentid

import app.details.StepDetails
import app.workflow.Action.ActionScope

class UpdateStateAction(
  val value: StepDetails,
) : Function1<ActionScope<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>, Unit> {
  override fun invoke(action: ActionScope<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>) {
    // States other than Ready return early and stay unchanged.
    action.state = (action.state as? StepRendering.Ready)?.copy(
      details = value,
    ) ?: return
  }
}
