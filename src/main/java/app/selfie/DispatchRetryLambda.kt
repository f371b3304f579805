/*
 * Callback that sends an action wrapping DispatchSelfieLambda to the workflow action sink; that
 * lambda sets a Cancel output, so invoking this reports Cancel.
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

internal class DispatchRetryLambda(
    private val scope: ActionSink<
        HomepageViewModel.SelfieFlowState,
        SelfieState,
        HomepageViewModel.SelfieFlowAction,
        Any
    >.WorkflowContext,
    private val store: HomepageViewModel
) : () -> Unit {
    override fun invoke() {
        scope.actionSink().send(ActionFactory.action(store, DispatchSelfieLambda))
    }
}
