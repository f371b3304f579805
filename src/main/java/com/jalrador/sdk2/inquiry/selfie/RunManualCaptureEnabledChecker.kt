/*
 * Polls once a second by sending an action that checks whether the current state is an enabled
 * ManualCaptureEnabledState. The shared stillChecking flag ends the loop once that happens.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Checks every second whether manual capture has become enabled, and stops checking once it has.
internal suspend fun runManualCaptureEnabledChecker(
    stillChecking: Ref.BooleanRef,
    context: StatefulWorkflow<SelfieWorkflow.SelfieWorkflowProps, RenderState, SelfieWorkflow.SelfieWorkflowOutput, Any>.RenderContext,
    workflow: SelfieWorkflow
) {
    // If the flag is already cleared, the check ends before any delay.
    if (!stillChecking.element) {
        return
    }

    delay(1000L)
    while (true) {
        context.actionSink.send(
            workflow.action {
                val updatedManualState = state
                if (updatedManualState is ManualCaptureEnabledState) {
                    if (updatedManualState.isEnabled) {
                        state = updatedManualState
                        stillChecking.element = false
                    }
                }
            }
        )
        // The flag is read only after each send, so the loop keeps going until the action has
        // cleared it.
        if (!stillChecking.element) return
        delay(1000L)
    }
}
