/*
 * Action body that sets SelfieFlowAction.Cancel, not a separate close value, as the output and
 * leaves state as is; DispatchFinishLambda sends it.
 */
package app.selfie

import app.selfie.HomepageViewModel.SelfieFlowAction
import app.workflow.ActionBuilder.ActionScope

internal object DispatchCloseLambda :
    (ActionScope<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>) -> Unit {
    override fun invoke(
        action: ActionScope<HomepageViewModel.SelfieFlowState, SelfieState,
            HomepageViewModel.SelfieFlowAction>
    ) {
        action.setOutput(SelfieFlowAction.Cancel)
    }
}
