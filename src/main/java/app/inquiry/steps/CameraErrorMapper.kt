/*
 * Maps each camera session to a named workflow action. It wraps the session in a CameraErrorAction
 * bound to this view model and state object, then registers that action through addAction on the
 * view model.
 */
package app.inquiry.steps

import app.workflow.ActionBuilder.ActionScope
import app.workflow.NamedAction
import app.workflow.addAction
import permission.PermissionWorker.SelfieSession

class CameraErrorMapper(
    val viewModel : ScreenModel,
    val errorViewModelFactory: ScreenModel.ScreenState)
    : (SelfieSession) -> NamedAction<ActionScope<ScreenModel.ScreenState,
        ScreenModel.Output, Any>, ScreenModel.ScreenState,
        ScreenModel.Output,
        Any> {
    override fun invoke(cameraRequest: SelfieSession) =
        viewModel.addAction(CameraErrorAction(cameraRequest, viewModel,errorViewModelFactory))
}
