/*
 * A list callback that sends a SetRenderingAction, built from the captured rendering and props, to
 * the workflow's sink.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import app.workflow.ActionFactory
import app.workflow.ActionSink

internal class SubmitListAction(
  private val action: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput,
      Any>.WorkflowContext,
  private val rendering: StepRendering.Instructions,
  private val props: StepWorkflow.StepProps
) : ((List<Any>) -> Unit) {

    override fun invoke(it: List<Any>) {
      // The list argument is never read, so only the captured values shape the new state.
      action.sink.send(ActionFactory.action(SetRenderingAction(rendering, props)))
    }

}
