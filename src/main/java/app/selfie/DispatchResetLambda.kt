/*
 * Callback that sends an action wrapping ResetStateLambda to the workflow action sink, which
 * replaces the current state with SelfieCameraState(false, false).
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

internal class DispatchResetLambda(
    private val scope: ActionSink<
        HomepageViewModel.SelfieFlowState,
        SelfieState,
        HomepageViewModel.SelfieFlowAction,
        Any
    >.WorkflowContext,
    private val store: HomepageViewModel
) : () -> Unit {
    override fun invoke() {
        scope.actionSink().send(ActionFactory.action(store, ResetStateLambda))
    }
}
