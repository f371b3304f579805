package app.selfie

import app.selfie.HomepageViewModel.ListingsViewModel.CaptureFlow

/**
 * On success, mode must be FileReady or the cast throws.
 */
internal suspend fun SaveFileSuspendLambda(
    owner: SelfieScreenRunner,
    mode: CaptureFlow.CaptureMode
) {
    val result = owner.cameraController.takePicture()
    // A failed capture is dropped without notifying the mode.
    result.onSuccess { file ->
        (mode as CaptureFlow.CaptureMode.FileReady).onFileCaptured(file.absolutePath)
    }
}
