/*
 * Maps each EmailShareData output to an action that runs ReduceOutputLambda against the given
 * capture state and the previous flow state.
 */
package app.selfie

import app.selfie.CameraWorkflow.EmailShareData
import app.selfie.SelfieState.SelfieCaptureState
import app.workflow.ActionFactory

internal class OutputMapLambda(
    private val store: HomepageViewModel,
    private val state: SelfieCaptureState,
    private val previous: HomepageViewModel.SelfieFlowState
) : (EmailShareData) -> Any {
    override fun invoke(output: EmailShareData): Any =
        ActionFactory.action(store, ReduceOutputLambda(output, store, state, previous))
}
