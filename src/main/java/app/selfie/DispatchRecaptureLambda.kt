/*
 * Callback that sends an action built from the view model and IdleStateAction to the workflow
 * action sink, once per invocation.
 */
package app.selfie

import app.workflow.ActionFactory
import app.workflow.ActionSink

internal class DispatchRecaptureLambda(
    private val scope: ActionSink<
        HomepageViewModel.SelfieFlowState,
        SelfieState,
        HomepageViewModel.SelfieFlowAction,
        Any
    >.WorkflowContext,
    private val store: HomepageViewModel
) : () -> Unit {
    override fun invoke() {
        scope.actionSink().send(ActionFactory.action(store, IdleStateAction))
    }
}
