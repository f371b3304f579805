/*
 * Turns a camera failure into a workflow action: when invoked with a Throwable, it picks an action
 * object by the error's type, passes it through ActionFactory.wrap and emits the result on the
 * sink of the stored workflow context.
 */
package app.selfie

import app.camera.CameraException
import app.workflow.ActionFactory
import app.workflow.ActionSink

class CameraErrorHandler(
  val scope: ActionSink<
    HomepageViewModel.SelfieFlowState,
    SelfieState,
    HomepageViewModel.SelfieFlowAction,
    Any
  >.WorkflowContext
) : (Throwable) -> Unit {
  override fun invoke(cameraError: Throwable) {
    // A Throwable that is not a CameraException is reported by its class name, and the early
    // return keeps it out of the type match below.
    if (cameraError !is CameraException) {
      scope.sink().emit(ActionFactory.wrap(UnexpectedCameraErrorAction(cameraError)))
      return
    }
    // Cancelled and any CameraException subtype not listed here emit nothing.
    when (cameraError) {
      is CameraException.Cancelled -> Unit
      is CameraException.NoCameraFound -> scope.sink().emit(ActionFactory.wrap(NoSelfieCameraAction))
      is CameraException.ResetCapture -> scope.sink().emit(ActionFactory.wrap(ResetCaptureStateAction))
      is CameraException.VideoSaveError -> scope.sink().emit(ActionFactory.wrap(VideoSaveErrorAction))
      is CameraException.UnsupportedDevice -> scope.sink().emit(ActionFactory.wrap(UnsupportedDeviceAction))
      is CameraException.ClearCapture -> scope.sink().emit(ActionFactory.wrap(ClearCaptureAction))
      else -> Unit
    }
  }
}
