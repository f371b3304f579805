/*
 * Drives one tick of the selfie countdown. After a pause, it sends an action that either lowers
 * secondsRemaining or, at the last second, swaps the countdown for a CaptureState.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.delay

// Waits briefly, then advances the countdown by one step, and sets the CaptureState once the countdown has run out.
internal suspend fun renderCountdownToCapture(
    context: StatefulWorkflow<SelfieWorkflow.SelfieWorkflowProps, RenderState, SelfieWorkflow.SelfieWorkflowOutput, Any>.RenderContext,
    workflow: SelfieWorkflow,
    renderState: RenderState.CountdownState,
    renderProps: SelfieWorkflow.SelfieWorkflowProps
) {
    // Each tick waits 600 ms before the state changes.
    delay(600L)

    context.actionSink.send(
        workflow.action {
            val updatedCountdown: RenderState = state
            // The state is read again inside the action, and nothing changes if it is no longer a
            // countdown.
            if (updatedCountdown is RenderState.CountdownState) {
                val seconds = updatedCountdown.secondsRemaining
                // At 3 the count drops to 2, and at 1 or below it moves on to capture.
                state = if (seconds > 1) {
                    updatedCountdown.copy(secondsRemaining = seconds - 1)
                } else {
                    val initialBackupState = CaptureStateFactory.create(this, false)
                    // Progress, frame and timeout come from the renderState passed in, and the
                    // other fields come from the current state.
                    RenderState.CaptureState(
                        error = updatedCountdown.error,
                        progress = renderState.progress,
                        frame = renderState.frame,
                        poses = updatedCountdown.poses,
                        startedAt = updatedCountdown.startedAt,
                        timeoutMillis = renderState.timeoutMillis,
                        cameraProperties = updatedCountdown.cameraProperties,
                        initialBackupState = initialBackupState,
                        poseConfigs = renderProps.poseConfigs
                    )
                }
            }
        }
    )
}
