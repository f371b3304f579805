/*
 * Maps a Unit output to a workflow action that runs ResetRenderingAction on the captured
 * rendering.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.workflow.ActionFactory

internal class ToResetAction(private val rendering: StepRendering.Instructions) : ((Unit) -> Any) {

  override fun invoke(it: Unit): Any {
    return ActionFactory.action(ResetRenderingAction(rendering))
  }

}
