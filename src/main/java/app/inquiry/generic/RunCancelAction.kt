/*
 * Callback that forwards its stored state machine scope to StepActions.dismissOrCancel on each
 * call; RunDismissAction in this package does the same.
 */
package app.inquiry.generic

import app.governmentid.StepActions
import app.governmentid.StepOutput
import app.governmentid.StepProps
import app.governmentid.StepRendering
import app.workflow.StateMachine

class RunCancelAction(
    private val store: StateMachine<StepProps, StepRendering, StepOutput, Any>.Scope
) : () -> Unit {

    override fun invoke() {
        StepActions.dismissOrCancel(store)
    }
}
