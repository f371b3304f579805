/*
 * Sends each event from the workflow's event source to a RenderStateCollector built from the given
 * context, workflow and state.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow

internal suspend fun collectRenderState(
    context: StatefulWorkflow<InquiryWorkflow.Props, ScreenRowHelper, InquiryWorkflow.Output, Any>.RenderContext,
    workflow: InquiryWorkflow,
    renderState: ScreenRowHelper
) {
    // This suspends until the event flow ends or the calling coroutine is cancelled.
    workflow.eventSource.events().collect(RenderStateCollector(context, workflow, renderState))
}
