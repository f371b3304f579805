/*
 * Hands each newly available image to the camera's imageFilter, and closes it at once if tryEmit
 * refuses it, freeing the reader's buffer.
 */
package app.camera2

import android.media.ImageReader

internal class ImageListener2(private val camera: ColorSpaces) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        val camera = this.camera
        val image = reader.acquireNextImage()
        if (!camera.imageFilter.tryEmit(image)) {
            image.close()
        }
    }
}
