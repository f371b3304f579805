/*
 * Maps controller events to polling-state updates. Each PollingStateChanged event passes its
 * isPolling flag to applyPollingState, together with the stored context, workflow and state.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryControllerEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * The render state is fixed when the collector is built, so every event applies to that same state
 * object.
 */
internal class RenderStateCollector(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, ScreenRowHelper, InquiryWorkflow.Output, Any>.RenderContext,
    private val workflow: InquiryWorkflow,
    private val renderState: ScreenRowHelper
) : FlowCollector<ExternalInquiryControllerEvent> {
    override suspend fun emit(value: ExternalInquiryControllerEvent) {
        // This when has no else branch, so any other event type is ignored.
        when (value) {
            is ExternalInquiryControllerEvent.PollingStateChanged ->
                applyPollingState(context, workflow, renderState, value.isPolling)
        }
    }
}
