package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.delay

internal suspend fun renderUiStep(
    context: StatefulWorkflow<InquiryWorkflow.Props, ScreenRowHelper, InquiryWorkflow.Output, Any>.RenderContext,
    workflow: InquiryWorkflow,
) {
    // Waits 2000 ms first; the action then checks the current state, so an already-left step is
    // untouched.
    delay(2000)

    context.actionSink.send(
        workflow.clearUiStepState()
    )
}

// Replaces the state with a copy only while a UI step is still shown.
internal fun InquiryWorkflow.clearUiStepState() = action {
    (state as? ScreenRowHelper.UiStep)?.run {
        state = copy()
    }
}
