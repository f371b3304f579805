/*
 * Moves a Submitting state on to the next screen. If NFC is enabled, the next state is a
 * GovernmentIdStep. Otherwise it is an Instructions rendering with status 3 and the flag set,
 * which ResetRenderingAction later turns into status 2. Any state other than Submitting is kept.
 */
package app.inquiry.generic

import app.governmentid.StepActions
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import app.workflow.ActionBuilder

internal class UpdateRenderingAction(
  private val props: StepWorkflow.StepProps,
  private val state: StepRendering.Submitting
) : (ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope.() -> Unit) {

  override fun invoke(scope: ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope) {
    scope.state = when (val current = scope.state) {
      is StepRendering.Submitting -> {
        // In this branch, previous is the captured Submitting state. requireNotNull throws
        // IllegalArgumentException if props.config or its page is null.
        if (props.nfc.enabled) {
          StepRendering.GovernmentIdStep(
              step = state.step,
              steps = state.steps,
              options = current.options,
              count = current.count,
              previous = state,
              style = requireNotNull(props.config?.page),
              footer = state.layout,
              address = null
          )
        } else {
          // Here previous comes from StepActions.currentRendering instead of the captured state.
          StepRendering.Instructions(
              step = state.step,
              steps = state.steps,
              options = current.options,
              count = current.count,
              previous = StepActions.currentRendering(scope, true),
              footer = state.layout,
              status = 3,
              flag = true
          )
        }
      }
      else -> current
    }
  }

}
