/*
 * A zero-argument callback that forwards to StepActions.reload with the render context captured at
 * construction.
 */
package app.inquiry.generic

import app.governmentid.StepActions
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import workflow.StatefulWorkflow

class ReloadLambda(
    val sink: StatefulWorkflow<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        StepActions.reload(sink)
    }
}
