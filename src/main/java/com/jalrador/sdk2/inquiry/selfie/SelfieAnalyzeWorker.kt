/*
 * Turns each result from a selfie direction feed into a capture outcome. A detected frame in the
 * wrong pose becomes a rejection. A frame in the right pose becomes a success, carrying a JPEG
 * saved to the cache directory when saving is enabled. A failed write becomes a failure. Results
 * without a frame become rejections, except face-detection-unsupported errors, which are waited
 * out and counted in retryCount until the sixth one.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.content.Context
import android.graphics.Bitmap
import com.squareup.workflow1.Worker
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.camera.selfie.SelfieError
import java.io.File
import java.io.IOException
import kotlinx.coroutines.X_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.f_2
import kotlinx.coroutines.flow.mapNotNull

internal class SelfieAnalyzeWorker(
    private val context: Context,
    private val selfieDirectionFeed: SelfieDirectionFeed,
    private val pose: Selfie.Pose,
    private val saveSelfie: Boolean,
) : Worker<SelfieAnalyzeWorker.Output> {

    fun interface WorkerFactory {
        fun create(pose: Selfie.Pose, saveSelfie: Boolean): SelfieAnalyzeWorker
    }

    /**
     * Context and feed are not compared, so a new instance with the same pose and save flag is
     * treated as the same work and keeps the existing run.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is SelfieAnalyzeWorker &&
            otherWorker.pose == pose &&
            otherWorker.saveSelfie == saveSelfie

    sealed class Output {
        class Success(
            val selfie: Selfie?, // null when the selfie is not saved.
            val detection: SelfieDetection.CaptureFrame?,
        ) : Output() {
            val progress: Float = 1f
        }

        class Rejection(
            val error: SelfieError,
            val progress: Float,
            val detection: SelfieDetection.CaptureFrame?,
        ) : Output()

        class Failure(val cause: Throwable?) : Output()
    }

    override fun run(): Flow<Output> = f_2.s(
        f_2.m(selfieDirectionFeed, 1).mapNotNull { detectionResult ->
            val detectedFrame = detectionResult.frame
            val captureFrame = detectionResult.captureFrame
            val output = when {
                detectedFrame != null -> {
                    // The pose is checked before anything is written, so a frame in the wrong pose
                    // never produces a saved photo.
                    val poseAccepted = SelfieFrames.poseOf(detectedFrame) == pose
                    when {
                        !poseAccepted -> Output.Rejection(
                            error = SelfieError.IncorrectPose,
                            progress = 0f,
                            detection = captureFrame,
                        )
                        saveSelfie -> try {
                            // One timestamp both names the file and is stored in the Photo, so the
                            // path and the recorded time match.
                            val timestamp = System.currentTimeMillis()
                            val localFile =
                                File(context.cacheDir, "persona_selfie_${timestamp}.jpg")
                            // use closes the stream even if compress throws; 80 is the JPEG
                            // quality on the 0 to 100 scale.
                            localFile.outputStream().use { outputStream ->
                                detectedFrame.bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    80,
                                    outputStream,
                                )
                            }
                            Output.Success(
                                selfie = Selfie.Photo(
                                    filepath = localFile.absolutePath,
                                    captureMethod = Selfie.CaptureMethod.AUTO,
                                    pose = SelfieFrames.poseOf(detectedFrame),
                                    timestamp = timestamp,
                                ),
                                detection = captureFrame,
                            )
                        } catch (e: IOException) {
                            // Only IOException is caught here; any other exception propagates out
                            // of the flow.
                            Output.Failure(e)
                        }
                        else -> Output.Success(selfie = null, detection = captureFrame)
                    }
                }
                // Face detection may not be available yet: wait and retry, giving up on the sixth attempt.
                detectionResult.error == SelfieError.FaceDetectionUnsupported -> {
                    // The count belongs to this worker instance, so the fifth unsupported result
                    // still waits and the sixth rejects.
                    retryCount++
                    if (retryCount >= 6) {
                        Output.Rejection(
                            error = SelfieError.FaceDetectionUnsupported,
                            progress = 0f,
                            detection = captureFrame,
                        )
                    } else {
                        // Returning null after the pause makes mapNotNull emit nothing for this
                        // result.
                        delay(500)
                        null
                    }
                }
                else -> Output.Rejection(
                    error = detectionResult.error ?: SelfieError.Other,
                    progress = 1f,
                    detection = captureFrame,
                )
            }
            // Null only on the waiting branch above.
            output
        },
        X_2.a,
    )

    /**
     * Kotlin property initializers run at construction, so this is zero before run is first
     * called.
     */
    private var retryCount = 0
}
