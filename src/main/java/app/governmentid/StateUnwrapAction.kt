/*
 * Action that replaces the state with its unwrapped form when the state is Wrapped.
 */
package app.governmentid

import app.workflow.Action.ActionScope

object StateUnwrapAction : Function1<ActionScope<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>, Unit> {
  override fun invoke(action: ActionScope<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>) {
    // Any state that is not Wrapped returns early and stays as it is.
    action.state = (action.state as? Wrapped)?.unwrap() ?: return
  }
}
