/*
 * Warms the camera, then stops the capture controller if one is given.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.content.Context
import capture.CaptureController
import com.jalrador.sdk2.camera.CameraWarmer

suspend fun warmCamera(context: Context, captureController: CaptureController?) {
    CameraWarmer.warm(context)
    captureController?.stop()
}
