/*
 * Replaces the state, whatever it is, with one that ScreenModelFactory builds from the captured
 * Instructions rendering and props. It passes null where SelectRenderingAction passes the NFC
 * keys.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import app.workflow.ActionBuilder

internal class SetRenderingAction(
  private val rendering: StepRendering.Instructions,
  private val props: StepWorkflow.StepProps
) : (ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope.() -> Unit) {

  override fun invoke(scope: ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope) {
    scope.state = ScreenModelFactory.createState(
        rendering,
        props,
        null
    )
  }
}
