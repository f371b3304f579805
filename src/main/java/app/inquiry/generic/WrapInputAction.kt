/*
 * Maps each StepInput to a workflow action that runs HandleInputAction with the captured Input
 * state and props, and that action decides the resulting state.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import nfc.StepInput
import app.workflow.ActionFactory

internal class WrapInputAction(
  private val state: StepRendering.Input,
  private val props: StepWorkflow.StepProps
) : ((StepInput) -> Any) {

  override fun invoke(it: StepInput): Any {
    return ActionFactory.action(HandleInputAction(it, state, props))
  }

}
