/*
 * Action body that sets SelfieFlowAction.Cancel as output and leaves state unchanged;
 * DispatchRecordLambda sends it through the workflow action sink.
 */
package app.selfie

import app.selfie.HomepageViewModel.SelfieFlowAction
import app.workflow.ActionBuilder.ActionScope

internal object DispatchStartLambda :
    (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        action.setOutput(SelfieFlowAction.Cancel)
    }
}
