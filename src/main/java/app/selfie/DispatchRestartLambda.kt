/*
 * Callback that sends an action wrapping DispatchSuccessLambda to the workflow action sink, so
 * each invocation emits a SelfieFlowAction.Success output.
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

internal class DispatchRestartLambda(
    private val scope: ActionSink<
        HomepageViewModel.SelfieFlowState,
        SelfieState,
        HomepageViewModel.SelfieFlowAction,
        Any
    >.WorkflowContext,
    private val store: HomepageViewModel
) : () -> Unit {
    override fun invoke() {
        scope.actionSink().send(ActionFactory.action(store, DispatchSuccessLambda))
    }
}
