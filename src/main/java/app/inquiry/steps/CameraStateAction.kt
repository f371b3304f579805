/*
 * Applies the same status-to-state rules as CameraErrorAction. Canceled and failed sessions yield
 * CANCELED, and a missing permission yields MISSING_PERMISSION only when the checker matches the
 * camera error string, else CANCELED.
 */
package app.inquiry.steps

import app.workflow.ActionBuilder.ActionScope
import com.gardarel.js.R
import permission.PermissionWorker.SelfieSession

class CameraStateAction(val cameraRequest: SelfieSession,
                        val viewModel : ScreenModel,
                        val errorViewModelFactory: ScreenModel.ScreenState
) : (ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>) -> Unit {
    override fun invoke(scope : ActionScope<ScreenModel.ScreenState, ScreenModel.Output, Any>) {
        // Statuses without a branch fall through and keep the current scope.state.
        when (cameraRequest.state.status) {
            Status.CANCELED -> {
                scope.state = errorViewModelFactory.forCode(CompletionCode.CANCELED)
            }
            Status.MISSING_PERMISSION -> {
                scope.state = if (viewModel.permissionChecker.matches(viewModel.context.getString(R.string.pi2_camera_error))) {
                    errorViewModelFactory.forCode(CompletionCode.MISSING_PERMISSION)
                } else {
                    errorViewModelFactory.forCode(CompletionCode.CANCELED)
                }
            }
            Status.FAIL -> {
                scope.state = errorViewModelFactory.forCode(CompletionCode.CANCELED)
            }
        }
    }
}
