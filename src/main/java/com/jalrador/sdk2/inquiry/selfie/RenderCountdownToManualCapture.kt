/*
 * Counts the manual capture countdown down by one step per second, sending an action after each
 * delay.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import kotlinx.coroutines.delay

// Waits one second, then counts the manual capture countdown down by one.
internal suspend fun renderCountdownToManualCapture(
    context: StatefulWorkflow<SelfieWorkflow.SelfieWorkflowProps, RenderState, SelfieWorkflow.SelfieWorkflowOutput, Any>.RenderContext,
    workflow: SelfieWorkflow
) {
    delay(1000L)

    // The change is made inside the action, so it applies to whatever state is current when the
    // action runs.
    context.actionSink.send(
        workflow.action {
            tickCountdown()
        }
    )
}

private fun WorkflowAction<SelfieWorkflow.SelfieWorkflowProps, RenderState, SelfieWorkflow.SelfieWorkflowOutput>.Updater.tickCountdown() {
    // Does nothing if the state has moved on from ManualCountdownState.
    val updatedCountdown = state as? RenderState.ManualCountdownState ?: return
    val seconds = updatedCountdown.secondsRemaining
    // Stops at zero: 1 becomes 0, while 0 stays 0.
    if (seconds >= 1) {
        state = updatedCountdown.copy(secondsRemaining = updatedCountdown.secondsRemaining - 1)
    }
}
