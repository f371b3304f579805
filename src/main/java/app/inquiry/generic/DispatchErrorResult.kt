/*
 * Error handler that replaces the step state with one freshly built by ScreenModelFactory from the
 * stored source and request.
 */
package app.inquiry.generic

import app.governmentid.StepOutput
import app.governmentid.StepProps
import app.governmentid.StepRendering
import app.workflow.ActionFactory
import app.workflow.StateMachine

class DispatchErrorResult(
    private val store: StateMachine<StepProps, StepRendering, StepOutput, Any>.Scope,
    private val source: StepRendering.Source,
    private val request: StepProps,
) : (Throwable) -> Unit {

    override fun invoke(
        error: Throwable,
    ) {
        store.sink().dispatch(
            action = ActionFactory.create {
                // The throwable is never read, so every failure leads to the same rebuilt state.
                state = ScreenModelFactory.createState(source, request, null)
            }
        )
    }
}
