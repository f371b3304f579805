/*
 * Turns a camera permission result into a workflow action. Code 1 marks the camera as requested
 * and keeps the captured denied flag. Any other code shows loading until the flow state resolves
 * the permission, then emits Granted or a Failed output with a permission error.
 */
package app.selfie

import app.permission.SelfieSession
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

/**
 * Builds the action that handles a camera permission result; a result with code 1 sets
 * [SelfieState.SelfieCameraState.requested].
 */
internal class SelfieCameraAction(
  private val workflow: HomepageViewModel,
  private val cameraState: SelfieState.SelfieCameraState,
  private val flowState: SelfieFlowState,
) : Function1<SelfieSession, Any> {
  public override fun invoke(session: SelfieSession): Any = workflow.action {
      if (session.state.code == 1) {
        val selfieCameraState = cameraState
        state = SelfieState.SelfieCameraState(
            requested = true,
            denied = selfieCameraState.denied,
        )
      } else {
        // Resolution is checked before the grant flag, so an unresolved permission never produces
        // an output.
        if (!flowState.permissionResolved) {
          state = SelfieState.SelfieLoadingState()
        } else {
          if (flowState.permissionGranted) {
            setOutput(SelfieFlowAction.Granted)
          } else {
            setOutput(SelfieFlowAction.Failed(InternalErrorInfo.PermissionErrorInfo("User rejected camera permissions for the selfie flow.")))
          }
        }
      }
    }
}
