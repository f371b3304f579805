/*
 * Implements Recorder around a camera object built by config, and publishes progress through a
 * state flow. startPreview moves state to Starting and launches a job that feeds the camera's
 * listing states to StateCollector until Closed. It then checks the camera and audio permissions
 * and initializes the camera. StateCollector writes state, camera and prepared back into this
 * object, so these fields are shared with it. prepare works only once state is Ready, and
 * startRecording clears the prepared flag.
 */
package app.camera2

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.camera2.params.MeteringRectangle
import android.util.Size
import android.view.View
import dc.launch
import f80.CoroutineScope
import f80.Job
import f80.delay
import f80.x0_2
import g00.Recorder
import g00.RecorderState
import i80.MutableStateFlow
import i80.transformWhile
import java.io.File
import app.camera.internal.u1_2

class CameraRecorder(
    val config: ListingFormatter,
) : Recorder {

    /**
     * StateCollector reassigns this on Closed or Retry, so callers should read it each time rather
     * than keep a reference.
     */
    var camera = config.createCamera()

    override val state = MutableStateFlow<RecorderState>(RecorderState.Idle)

    /** 标记 prepare() 已成功完成，等待 startRecording()。 */
    var prepared = false

    val scope = CoroutineScope(
        context = x0_2.a +
            u1_2.a()
    )

    /**
     * Kept so a Retry can cancel the forwarding job before a new camera replaces the old one.
     */
    var job: Job? = null

    override val previewView: View
        get() = camera.previewView

    override fun setFlashEnabled(enabled: Boolean) {
        // Without a host view model the flash setting is dropped.
        val hostViewModel = camera.hostViewModel ?: return
        hostViewModel.flashEnabled = enabled
        hostViewModel.update()
    }

    override fun setPreviewMirrored(mirrored: Boolean) {
        camera.previewMirrored = mirrored
    }

    override fun resetFocus() {
        val viewModel = camera.hostViewModel ?: return
        val previewSize = camera.selfieState.previewSize
        // The region is 15% of each preview dimension: a 1920x1080 preview gives 288x162 at point
        // (960, 540), with weight 1000.
        val size = Size(
            (previewSize.width * 0.15).toInt(),
            (previewSize.height * 0.15).toInt(),
        )
        val point = Point(
            previewSize.width / 2,
            previewSize.height / 2,
        )
        val meteringRectangle = MeteringRectangle(point, size, 1000)
        viewModel.meteringRectangle = meteringRectangle
        // Cancelling the pending reset makes repeated calls restart the 5-second timer instead of
        // stacking clears.
        viewModel.resetJob?.cancel()
        viewModel.resetJob = viewModel.scope.launch {
            delay(5000)
            viewModel.meteringRectangle = null
            viewModel.update()
        }
        viewModel.update()
    }

    override fun startPreview() {
        // Accepted only from Idle or Prepared, so calls made while Starting or Ready are ignored.
        if (state.value != RecorderState.Idle && state.value !is RecorderState.Prepared) return
        state.value = RecorderState.Starting

        // 将相机状态转发给 StateCollector，直到相机关闭。
        job = scope.launch {
            camera.listingState
                .transformWhile(StateAwaiter())
                .collect(StateCollector(this@CameraRecorder))
        }

        val hasVideoPerm = v4.a_2.a(
            camera.context,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
        val hasAudioPerm = v4.a_2.a(
            camera.context,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED

        // If either permission is missing, a Finished outcome is posted on the camera and it is
        // never initialized.
        if (!hasVideoPerm || !hasAudioPerm) {
            camera.outcome.value =
                ColorSpaces.ListingsViewModel.Outcome(ColorSpaces.CameraResult.Finished())
            return
        }

        camera.initialize()
    }

    override suspend fun prepare(): kotlin.Boolean {
        // Rejected unless the camera has opened, and the flag is set only when the capture setup
        // succeeds.
        if (state.value != RecorderState.Ready) {
            return false
        }
        val result = camera.prepareCapture()
        if (result) prepared = true
        return result
    }

    override suspend fun startRecording(): Result<File> {
        // Cleared first so that a later close reports Prepared(false).
        prepared = false
        return camera.startCapture()
    }

    override suspend fun stopRecording(): Result<File> {
        return camera.stopCapture()
    }
}
