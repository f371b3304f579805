/*
 * When the state is a StepRenderingBase, replaces it with the result of withSkipMrzScan(true); any
 * other state is left as it is.
 */
package app.inquiry.generic

import app.governmentid.StepRendering
import governmentid.StepRenderingBase
import app.governmentid.StepWorkflow
import workflow.WorkflowAction

val SkipMrzScanLambda = { action: WorkflowAction<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput>.Updater ->
    if (action.state is StepRenderingBase) {
        action.state = (action.state as StepRenderingBase).withSkipMrzScan(true)
    }
}
