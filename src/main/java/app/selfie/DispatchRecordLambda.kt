/*
 * Callback that sends an action wrapping DispatchStartLambda to the workflow action sink; since
 * that lambda sets Cancel, invoking this yields a Cancel output.
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

internal class DispatchRecordLambda(
    private val scope: ActionSink<
        HomepageViewModel.SelfieFlowState,
        SelfieState,
        HomepageViewModel.SelfieFlowAction,
        Any
    >.WorkflowContext,
    private val store: HomepageViewModel
) : () -> Unit {
    override fun invoke() {
        scope.actionSink().send(ActionFactory.action(store, DispatchStartLambda))
    }
}
