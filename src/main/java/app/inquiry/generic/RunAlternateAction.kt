/*
 * Callback that hands its stored state machine scope to StepActions.runAlternate each time it is
 * invoked, taking no arguments and returning nothing.
 */
package app.inquiry.generic

import app.governmentid.StepActions
import app.governmentid.StepOutput
import app.governmentid.StepProps
import app.governmentid.StepRendering
import app.workflow.StateMachine

class RunAlternateAction(
    private val store: StateMachine<StepProps, StepRendering, StepOutput, Any>.Scope
) : () -> Unit {

    override fun invoke() {
        StepActions.runAlternate(store)
    }
}
