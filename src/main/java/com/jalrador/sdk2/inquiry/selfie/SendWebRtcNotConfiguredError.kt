/*
 * Sends an action whose only effect is to emit an ErrorOutput carrying a WebRTC integration error,
 * leaving the state unchanged.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo

/**
 * This function is not suspending, so it sends the action at once with no delay.
 */
internal fun sendWebRtcNotConfiguredError(
    context: StatefulWorkflow<SelfieWorkflow.SelfieWorkflowProps, RenderState, SelfieWorkflow.SelfieWorkflowOutput, Any>.RenderContext,
    workflow: SelfieWorkflow,
) {
    context.actionSink.send(
        workflow.action {
            setOutput(
                SelfieWorkflow.SelfieWorkflowOutput.ErrorOutput(
                    InternalErrorInfo
                        .WebRtcIntegrationErrorInfo(
                            "WebRTC is listed as the preferred or only capture method, but it has not been configured for this project."
                        )
                )
            )
        }
    )
}
