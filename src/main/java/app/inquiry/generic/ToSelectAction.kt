/*
 * Maps each PassportKeysWorker output to a workflow action that runs SelectRenderingAction. The
 * keys in the output reach the state only through that action.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import app.workflow.ActionFactory

internal class ToSelectAction(
  private val rendering: StepRendering.Instructions,
  private val props: StepWorkflow.StepProps,
) : ((PassportKeysWorker.Output) -> Any) {

  override fun invoke(it: PassportKeysWorker.Output): Any {
    return ActionFactory.action(SelectRenderingAction(it, rendering, props))
  }

}
