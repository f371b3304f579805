/*
 * Turns CameraX frames into ML Kit images, and turns an ML Kit image's YUV planes back into an
 * upright Bitmap. For the Bitmap, the planes are packed into an NV21 buffer, wrapped in a
 * YuvImage, JPEG-compressed, decoded, then rotated by the frame's rotation degrees. Caught
 * failures yield null.
 */
package com.jalrador.sdk.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Returns an [InputImage] instance from the given ImageProxy or returns `null` if it could not be
 * created.
 *
 * An [IllegalStateException] or [NullPointerException] thrown while creating the ML Kit
 * [InputImage] also results in `null`.
 */
@OptIn(ExperimentalGetImage::class)
internal fun ImageProxy.inputImage(): InputImage? {
    return try {
        // A null media image yields null without calling ML Kit.
        image?.let { InputImage.fromMediaImage(it, imageInfo.rotationDegrees) }
    } catch (e: IllegalStateException) {
        null
    } catch (e: NullPointerException) {
        null
    }
}

internal fun InputImage.toBitmap(): Bitmap? {
    val frameMetadata = FrameMetadata(width, height, rotationDegrees)
    // Without planes there is nothing to convert, so the result is null.
    return planes?.let {
        BitmapUtils.yuv420ThreePlanesToNV21(it, width, height)
            .getBitmap(frameMetadata)
    }
}

private fun ByteBuffer.getBitmap(frameMetadata: FrameMetadata): Bitmap? {
    // Rewinding makes the copy start at index 0 and take all limit() bytes, whatever was read
    // before.
    rewind()
    val imageInBuffer = ByteArray(limit())
    get(imageInBuffer, 0, imageInBuffer.size)
    try {
        val image = YuvImage(imageInBuffer, ImageFormat.NV21, frameMetadata.width, frameMetadata.height, null)
        val stream = ByteArrayOutputStream()
        // The whole frame is compressed at JPEG quality 80.
        image.compressToJpeg(Rect(0, 0, frameMetadata.width, frameMetadata.height), 80, stream)

        val bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())

        stream.close()
        return bmp.rotateBitmap(frameMetadata.rotation)
    } catch (e: Exception) {
        return null
    }
}

private fun Bitmap.rotateBitmap(rotation: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(rotation.toFloat())
    val rotatedBitmap: Bitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    // With rotation 0, createBitmap can return this same instance, so the source is recycled only
    // when a new bitmap was made.
    if (rotatedBitmap != this) {
        this.recycle()
    }
    return rotatedBitmap
}
