/*
 * No-argument callback that dispatches an action setting the step state to the captured state with
 * loading switched on.
 */
package app.inquiry.generic

import app.governmentid.StepOutput
import app.governmentid.StepProps
import app.governmentid.StepRendering
import app.workflow.ActionFactory
import app.workflow.StateMachine

class DispatchRefreshAction(
    private val store: StateMachine<StepProps, StepRendering, StepOutput, Any>.Scope,
    private val state: StepRendering.State,
) : () -> Unit {
    override fun invoke() {
        store.sink().dispatch(
            action = ActionFactory.create {
                // The qualified this picks the class field, because a bare state here refers to
                // the action scope's own state.
                state = this@DispatchRefreshAction.state.withLoading(true)
            }
        )
    }
}
