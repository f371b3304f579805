/*
 * Rebuilds the state from the captured Instructions rendering, the props and the NFC keys in the
 * worker output.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import app.workflow.ActionBuilder

internal class SelectRenderingAction(
  private val eventHandler: PassportKeysWorker.Output,
  private val rendering: StepRendering.Instructions,
  private val props: StepWorkflow.StepProps
) : (ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope.() -> Unit) {

  override fun invoke(scope: ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope) {
    // The type check looks at the live state, but the new state is built from the captured
    // rendering. Any state that is not Instructions is kept unchanged.
    scope.state = when (scope.state) {
      is StepRendering.Instructions -> ScreenModelFactory.createState(
          rendering,
          props,
          eventHandler.passportNfcKeys
      )
      else -> scope.state
    }
  }

}
