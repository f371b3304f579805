/*
 * A callback that sends an UpdateRenderingAction, carrying the captured props and Submitting
 * state, to the workflow's action sink. The state changes only when that action runs.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import app.workflow.ActionFactory
import app.workflow.ActionSink

internal class SubmitRenderingEvent(
  private val action: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput,
      Any>.WorkflowContext,
  private val state: StepRendering.Submitting,
  private val props: StepWorkflow.StepProps
) : (() -> Unit) {

  override fun invoke() {
    action.sink.send(ActionFactory.action(UpdateRenderingAction(props, state)))
  }

}
