/*
 * Rebinds a CameraX camera for a preview view: it hides the action bar, reads the display
 * rotation, then waits for the process camera provider on the main thread. Once the provider is
 * ready, it builds preview, low-latency capture and analysis use cases that share that rotation.
 * It rebinds all of them to the activity lifecycle and stores the capture use case and camera on
 * the shared CameraPreview.
 */
package com.jalrador.sdk.camera

import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class CameraPreviewRebindRunnable(
    private val cameraPreview: CameraPreview,
    private val previewView: PreviewView,
    private val imageAnalyzer: ImageAnalysis.Analyzer,
    private val cameraSelector: CameraSelector,
) : Runnable {

    override fun run() {
        // The context is cast to AppCompatActivity here and again for the lifecycle owner, so the
        // view must belong to one.
        val supportActionBar = (previewView.context as AppCompatActivity).supportActionBar
        supportActionBar?.hide()
        // Read once, before the provider is ready, so all three use cases get the rotation current
        // when run was called.
        val rotation = previewView.display.rotation
        val cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.context)

        cameraProviderFuture.addListener(
            Runnable {
                // The listener fires only after the future completes, so get returns without
                // blocking the main thread.
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().setTargetRotation(rotation).build()
                val imageCaptureBuilder = ImageCapture.Builder()
                cameraPreview.imageCapture = imageCaptureBuilder
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetRotation(rotation)
                    .build()
                val imageAnalysisBuilder = ImageAnalysis.Builder()
                val imageAnalysis = imageAnalysisBuilder
                    .setImageQueueDepth(0)
                    .setTargetResolution(Size(2000, 2000)) // Set a reasonable upper limit.
                    .setTargetRotation(rotation)
                    .build()
                    .apply {
                        // Frames are analysed on a background pool rather than the main thread.
                        setAnalyzer(
                            Dispatchers.Default.asExecutor(),
                            imageAnalyzer,
                        )
                    }

                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                val lifecycleOwner = previewView.context as AppCompatActivity
                val camera = cameraProvider
                    .bindToLifecycle(lifecycleOwner, cameraSelector, preview, cameraPreview.imageCapture, imageAnalysis)
                // Kept on cameraPreview alongside imageCapture so other code can reach the bound
                // camera.
                cameraPreview.camera = camera

                preview.setSurfaceProvider(previewView.surfaceProvider)
            },
            ContextCompat.getMainExecutor(previewView.context),
        )
    }
}
