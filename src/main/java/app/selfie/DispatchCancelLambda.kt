/*
 * Action body that sets SelfieFlowAction.Cancel as the flow output and leaves state unchanged;
 * DispatchFlipLambda sends it through the action sink.
 */
package app.selfie

import app.selfie.HomepageViewModel.SelfieFlowAction
import app.workflow.ActionBuilder.ActionScope

internal object DispatchCancelLambda :
    (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        action.setOutput(SelfieFlowAction.Cancel)
    }
}
