/*
 * Action body that forwards a capture-flow error as the SelfieFlowAction.Error output.
 */
package app.selfie

import app.events.CaptureFlowEvents.Event
import app.selfie.HomepageViewModel.SelfieFlowAction
import app.workflow.ActionBuilder.ActionScope

internal class DispatchErrorLambda(
    private val event: Event
) : (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        // The cast needs an Event.Errored; MapStateLambda creates this only for that case, and any
        // other event throws ClassCastException.
        action.setOutput(SelfieFlowAction.Error((event as Event.Errored).error))
    }
}
