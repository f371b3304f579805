/*
 * A callable that, when invoked, sends an action applying PopBackStackAction through the render
 * context's action sink.
 */
package app.inquiry.generic

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow

internal class SendActionLambda(
    private val sink: StatefulWorkflow<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.RenderContext
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(action(apply = PopBackStackAction))
    }
}
