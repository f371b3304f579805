/*
 * Deferred call that processes the stored IdClass through StepWorkflow.processIdClass, passing the
 * captured props, host, scope and rendering snapshot along with fixed flags.
 */
package app.governmentid

import app.workflow.ActionSink

class ProcessActionLambda(
  val item: IdClass,
  val rendering: StepWorkflow.StepProps,
  val host: StepWorkflow,
  val actionScope: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.Scope,
  val snapshot: StepRendering,
) : Function0<Unit> {
  override fun invoke() {
    StepWorkflow.processIdClass(rendering, host, actionScope, snapshot, item, false, true)
  }
}
