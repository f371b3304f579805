/*
 * Emitted by CameraErrorHandler for CameraException.UnsupportedDevice: it keeps the current state
 * and sends a CameraError output with a fixed message so the case leaves the flow as an output.
 */
package app.selfie

import app.workflow.ActionBuilder
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

object UnsupportedDeviceAction :
  (ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) -> Unit {
  override fun invoke(scope: ActionBuilder<HomepageViewModel.SelfieFlowState, SelfieState, HomepageViewModel.SelfieFlowAction>.ActionScope) {
    scope.send(
      HomepageViewModel.SelfieFlowAction.CameraError(
        InternalErrorInfo.CameraErrorInfo("Unsupported device.")
      )
    )
  }
}
