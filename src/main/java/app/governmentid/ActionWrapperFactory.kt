/*
 * Turns each selfie session into an action, built by ActionFactory from a DispatchActionLambda
 * that holds the session and the captured scope.
 */
package app.governmentid

import app.workflow.ActionFactory
import app.workflow.ActionSink
import permission.SessionSource.SelfieSession

class ActionWrapperFactory(
  val scope: ActionSink<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.Scope,
) : Function1<SelfieSession, Any> {
  override fun invoke(item: SelfieSession): Any {
    return ActionFactory.create(DispatchActionLambda(item, scope))
  }
}
