/*
 * Turns a camera failure into a workflow action and emits it through the render scope's action
 * sink. A throwable that is not a CameraError becomes an UnexpectedCameraErrorAction carrying that
 * throwable. Each recognised CameraError subtype maps to its own action, and ignorable errors emit
 * nothing. Every branch returns after emitting, so at most one action is sent per call, and a
 * CameraError matching none of the checks emits nothing.
 */
package app.governmentid

import app.camera.CameraError
import app.camera.CameraRestartError
import app.camera.CameraStateError
import app.camera.IgnorableCameraError
import app.camera.NoCameraError
import app.camera.UnsupportedDeviceError
import app.camera.VideoSaveError
import app.workflow.ActionFactory
import app.workflow.StatefulFlow

class CameraErrorHandler(
    val actionScope: StatefulFlow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderScope) : (Throwable) -> Unit {

    override fun invoke(cameraError: Throwable) {
        if (cameraError !is CameraError) {
            actionScope.actionSink().emit(
                ActionFactory.action(
                    UnexpectedCameraErrorAction(
                        cameraError
                    )
                )
            )
            return
        }

        // Checked before the specific subtypes, so an error that is also one of the types below is
        // still dropped.
        if (cameraError is IgnorableCameraError) {
            return
        }

        if (cameraError is NoCameraError) {
            actionScope.actionSink().emit(
                ActionFactory.action(
                    NoCameraErrorAction
                )
            )
            return
        }

        // A state error emits ResetStateAction, which is a different action from the ResetAction
        // used for restart errors further down.
        if (cameraError is CameraStateError) {
            actionScope.actionSink().emit(
                ActionFactory.action(ResetStateAction)
            )

            return
        }

        if (cameraError is VideoSaveError) {
            actionScope.actionSink().emit(
                ActionFactory.action(
                    VideoSaveErrorAction
                )
            )
            return
        }

        if (cameraError is UnsupportedDeviceError) {
            actionScope.actionSink().emit(
                ActionFactory.action(
                    UnsupportedDeviceAction
                )
            )
            return
        }

        // ResetAction cleans up the current state and returns the workflow to Start(0).
        if (cameraError is CameraRestartError) {
            actionScope.actionSink().emit(
                ActionFactory.action(
                    ResetAction
                )
            )

            return
        }
    }
}
