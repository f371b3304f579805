/*
 * Starts an auto-submit countdown by sending one action that sets the screen state's autoSubmit to
 * a Countdown seeded from the component's interval.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.steps.ui.components.AutoSubmitComponent

internal fun renderCountdown(
    context: StatefulWorkflow<UiWorkflow.Props, RenderState, UiWorkflow.Output, Any>.RenderContext,
    uiWorkflow: UiWorkflow,
    renderState: RenderState,
    autoSubmitComponent: AutoSubmitComponent,
) {
    val actionSink = context.actionSink
    actionSink.send(
        uiWorkflow.action {
            // Throws if the state is not a ScreenState or the interval is null.
            state = (renderState as RenderState.ScreenState).copy(
                autoSubmit = RenderState.ScreenState.Countdown(
                    autoSubmitComponent = autoSubmitComponent,
                    secondsRemaining = autoSubmitComponent.autoSubmitIntervalSeconds!!,
                    autoSubmitCountdownText = autoSubmitComponent.autoSubmitCountdownText?.replace(
                        "{time}",
                        autoSubmitComponent.autoSubmitIntervalSeconds!!.toString()
                    )
                )
            )
        }
    )
}
