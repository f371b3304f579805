/*
 * Maps camera listing states onto the recorder's state flow and swaps in new cameras. Opened makes
 * the recorder Ready. Closed reports whether prepare had succeeded, then builds a fresh camera and
 * clears the flag. A Retry outcome moves config to its next option and restarts preview, or
 * finishes when no option is left. A Finished outcome returns the recorder to Idle.
 */
package app.camera2

import dc.launch
import g00.RecorderState
import i80.FlowCollector
import k80.x_2

class StateCollector(private val recorder: CameraRecorder) : FlowCollector<ColorSpaces.ListingsViewModel> {
    override suspend fun emit(value: ColorSpaces.ListingsViewModel) {
        when (value) {
            ColorSpaces.ListingsViewModel.Pending -> Unit

            ColorSpaces.ListingsViewModel.Opened -> recorder.state.value = RecorderState.Ready

            ColorSpaces.ListingsViewModel.Closed -> {
                // This must read prepared before the reset below, or Closed would always report
                // false.
                recorder.state.value = RecorderState.Prepared(recorder.prepared)
                // 创建新的相机实例。
                recorder.camera = recorder.config.createCamera()
                recorder.prepared = false
            }

            is ColorSpaces.ListingsViewModel.Outcome -> when (value.result) {
                is ColorSpaces.CameraResult.Retry -> {
                    val hasNext = recorder.config.advance()
                    if (hasNext) {
                        // This stops the old camera's states from reaching this collector.
                        // PreviewStarter then sets Idle, because startPreview ignores any state
                        // other than Idle or Prepared.
                        recorder.job?.cancel()
                        recorder.camera = recorder.config.createCamera()
                        recorder.scope.launch(x_2.a, block = PreviewStarter(recorder))
                    } else {
                        recorder.state.value = RecorderState.Finished
                    }
                }

                is ColorSpaces.CameraResult.Finished -> {
                    recorder.state.value = RecorderState.Idle
                }
            }
        }
    }
}
