/*
 * Reads the camera direction feed until one item gives a result. A frame facing the requested
 * direction is written to a JPEG in the cache directory and returned as an AUTO capture. A frame
 * facing elsewhere, or an error that is not a capture error, ends with a failure code, and
 * repeated capture errors end with Exhausted. SelfieImageFlow wraps the feed and passes each item
 * to SelfieImageCollector, which shares the worker's attempts counter.
 */
package app.selfie

import android.content.Context
import android.graphics.Bitmap
import app.camera.CameraFeedException.CaptureException
import app.camera.CapturedBitmap
import app.camera.SelfieDirectionFeed
import app.error.ErrorCodeMapper
import com.squareup.workflow1.Worker
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take

/**
 * Worker that reads frames from the selfie direction feed until one gives a result, and saves it as an image when
 * the frame faces [direction].
 */
internal class SelfieDirectionWorker(
    private val context: Context,
    private val selfieDirectionFeed: SelfieDirectionFeed,
    val direction: SelfieCapture.SelfieDirection,
) : Worker<SelfieDirectionWorker.SelfieWorkerResult> {

  /**
   * Counts capture errors on this worker instance and is never reset here, so a second run starts
   * from the earlier count.
   */
  private var attempts = 0

  sealed class SelfieWorkerResult {
    class Success(capture: SelfieCapture.SelfieImage) : SelfieWorkerResult() {
      val capture: SelfieCapture = capture
    }
    class Failure(val error: Int) : SelfieWorkerResult()
    object Exhausted : SelfieWorkerResult()
  }

  fun interface Factory {
    fun create(direction: SelfieCapture.SelfieDirection): SelfieDirectionWorker
  }

  override fun run(): Flow<SelfieWorkerResult> {
    // take(1) ends the run after its first result. A retried failure emits nothing, so the next
    // frame is read.
    return SelfieImageFlow(selfieDirectionFeed, this).take(1).flowOn(Dispatchers.Default)
  }

  /**
   * Workers for the same direction count as the same work, so the workflow runtime keeps the
   * running one instead of restarting it on re-render.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    return otherWorker is SelfieDirectionWorker && otherWorker.direction == direction
  }

  private class SelfieImageFlow(
      private val source: Flow<Result<CapturedBitmap>>,
      private val worker: SelfieDirectionWorker
  ) : Flow<SelfieWorkerResult> {
    override suspend fun collect(collector: FlowCollector<SelfieWorkerResult>) {
      source.collect(SelfieImageCollector(collector, worker))
    }
  }

  private class SelfieImageCollector(
      private val collector: FlowCollector<SelfieWorkerResult>,
      private val worker: SelfieDirectionWorker
  ) : FlowCollector<Result<CapturedBitmap>> {
    override suspend fun emit(value: Result<CapturedBitmap>) {
      val result = value.fold(
          onSuccess = { frame ->
            if (SideTypeMapper.toSide(frame) == worker.direction) {
              val imagePath = File(worker.context.cacheDir,
                  "sdk_selfie_${System.currentTimeMillis()}.jpg").absolutePath
              // The frame is written at JPEG quality 80, and use closes the stream even if
              // compress throws.
              FileOutputStream(imagePath).use { out ->
                frame.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
              }
              val selfieImage = SelfieCapture.SelfieImage(
                  absoluteFilePath = imagePath,
                  captureMethod = CaptureMethod.AUTO,
                  direction = SideTypeMapper.toSide(frame))
              SelfieWorkerResult.Success(selfieImage)
            } else {
              // Error code for a frame that faces another direction.
              SelfieWorkerResult.Failure(4)
            }
          },
          onFailure = { error ->
            when (error) {
              is CaptureException -> {
                // Worked example: the first five capture errors each wait 500 ms and emit nothing,
                // so take(1) keeps reading; the sixth error emits Exhausted.
                worker.attempts++
                if (worker.attempts >= 6) {
                  SelfieWorkerResult.Exhausted
                } else {
                  kotlinx.coroutines.delay(500L)
                  null
                }
              }
              else -> SelfieWorkerResult.Failure(ErrorCodeMapper.codeOf(error))
            }
          })
      // A null result comes from a retried capture error; it is dropped here so the downstream
      // collector never sees it.
      result?.let { collector.emit(it) }
    }
  }
}
