/*
 * Starts blocking polling by calling applyPollingState with true, the same call the collector
 * makes for a PollingStateChanged event.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow

internal fun startBlockingPolling(
    context: StatefulWorkflow<InquiryWorkflow.Props, ScreenRowHelper, InquiryWorkflow.Output, Any>.RenderContext,
    workflow: InquiryWorkflow,
    renderState: ScreenRowHelper
) {
    applyPollingState(context, workflow, renderState, true)
}
