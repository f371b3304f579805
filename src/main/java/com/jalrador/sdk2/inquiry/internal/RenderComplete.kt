/*
 * Turns a completed render state into the workflow's Complete output by sending an action through
 * the render context's action sink.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal fun renderComplete(
    context: StatefulWorkflow<InquiryWorkflow.Props, ScreenRowHelper, InquiryWorkflow.Output, Any>.RenderContext,
    workflow: InquiryWorkflow,
    renderState: ScreenRowHelper.CompleteState
) {
    context.actionSink.send(
        workflow.action {
            val inquiryId = renderState.inquiryId
            val sessionToken = renderState.sessionToken
            val fields = renderState.fields
            val status = renderState.status
            // The arguments follow Complete's order, so status comes before fields here.
            setOutput(InquiryWorkflow.Output.Complete(inquiryId, sessionToken, status, fields))
        }
    )
}
