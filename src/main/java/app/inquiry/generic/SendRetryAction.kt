/*
 * When invoked, this retry callback hands its wrapped workflow context to StepActions.cancel, the
 * same call SendCancelAction makes.
 */
package app.inquiry.generic

import app.governmentid.StepActions
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import app.workflow.ActionSink

internal class SendRetryAction(
  private val action: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput,
      Any>.WorkflowContext
) : (() -> Unit) {

  override fun invoke() {
    StepActions.cancel(action)
  }

}
