/*
 * Advances an auto-submit countdown: after one second it sends an action that replaces the screen
 * state's Countdown with one that has one second fewer and refreshed text.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.renderCountdownTick(
    context: StatefulWorkflow<UiWorkflow.Props, RenderState, UiWorkflow.Output, Any>.RenderContext,
    uiWorkflow: UiWorkflow,
    countdown: RenderState.ScreenState.Countdown,
    renderState: RenderState,
) {
    // Runs in the caller's coroutine scope, so cancelling that scope drops the tick before
    // anything is sent.
    delay(1000)
    val actionSink = context.actionSink
    actionSink.send(
        uiWorkflow.action {
            // Counts down from the Countdown passed in, so 3 becomes 2.
            val secondsRemaining = countdown.secondsRemaining - 1
            val countdownScreen = countdown.autoSubmitComponent
            val countdownScreenTimeText =
                countdownScreen.autoSubmitCountdownText?.replace("{time}", secondsRemaining.toString())
            // Copies the renderState argument, not the action's current state.
            state = (renderState as RenderState.ScreenState).copy(
                autoSubmit = RenderState.ScreenState.Countdown(
                    autoSubmitComponent = countdownScreen,
                    secondsRemaining = secondsRemaining,
                    autoSubmitCountdownText = countdownScreenTimeText
                )
            )
        }
    )
}
