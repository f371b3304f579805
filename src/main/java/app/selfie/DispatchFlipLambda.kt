/*
 * Callback that sends an action wrapping DispatchCancelLambda to the workflow action sink; each
 * call therefore produces a Cancel output with state unchanged.
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

internal class DispatchFlipLambda(
    private val scope: ActionSink<
        HomepageViewModel.SelfieFlowState,
        SelfieState,
        HomepageViewModel.SelfieFlowAction,
        Any
    >.WorkflowContext,
    private val store: HomepageViewModel
) : () -> Unit {
    override fun invoke() {
        scope.actionSink().send(ActionFactory.action(store, DispatchCancelLambda))
    }
}
