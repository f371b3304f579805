/*
 * A zero-argument callback that sends the SkipMrzScanLambda action through the render context's
 * action sink, so the workflow applies the flag change itself.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import workflow.StatefulWorkflow
import workflow.action

class SkipMrzScanDispatcher(
    val sink: StatefulWorkflow<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(action(SkipMrzScanLambda))
    }
}
