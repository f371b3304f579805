/*
 * Sets the state from the captured Instructions rendering. A rendering with status 3 becomes
 * status 2 with the flag cleared, for example the status 3, flag true rendering built by
 * UpdateRenderingAction.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import app.workflow.ActionBuilder

internal class ResetRenderingAction(private val rendering: StepRendering.Instructions) :
    (ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope.() -> Unit) {

  override fun invoke(scope: ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope) {
    // The check reads the captured rendering, not scope.state, and a rendering that is not status
    // 3 keeps the current state.
    scope.state = if (rendering.status == 3) {
      rendering.copy(
          status = 2,
          flag = false
      )
    } else {
      scope.state
    }
  }

}
