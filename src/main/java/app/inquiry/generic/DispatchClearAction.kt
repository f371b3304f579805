/*
 * Callback that, each time it is called, wraps ClearErrorAction in an action and dispatches it
 * through the stored state machine scope's sink.
 */
package app.inquiry.generic

import app.governmentid.StepOutput
import app.governmentid.StepProps
import app.governmentid.StepRendering
import app.workflow.ActionFactory
import app.workflow.StateMachine

class DispatchClearAction(
    private val store: StateMachine<StepProps, StepRendering, StepOutput, Any>.Scope,
) : () -> Unit {
    override fun invoke() {
        store.sink().dispatch(
            action = ActionFactory.create(ClearErrorAction),
        )
    }
}
