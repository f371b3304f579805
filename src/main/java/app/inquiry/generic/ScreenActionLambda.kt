/*
 * A zero-argument callback that sends an ApplyNfcKeysLambda action, built from the stored step
 * props, through the render context's action sink. This way the Details-to-Loaded change runs
 * inside the workflow.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import workflow.StatefulWorkflow
import workflow.action

class ScreenActionLambda(
    val sink: StatefulWorkflow<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.RenderContext,
    val stateRef: StepWorkflow.StepProps
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(action(ApplyNfcKeysLambda(stateRef)))
    }
}
