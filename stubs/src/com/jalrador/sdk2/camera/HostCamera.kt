// Stand-in for the device's camera: the host (Robolectric) gives no camera frames, so a capture is a
// plain picture drawn with the JVM's image tools (a card-like shape for an ID, a face-like one for a
// selfie) and written to the capture's file as a JPEG.
package com.jalrador.sdk2.camera

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

object HostCamera {
    fun takePicture(file: File, portrait: Boolean): File {
        val (width, height) = if (portrait) 480 to 640 else 640 to 400
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run {
            color = Color(0xE0E0E0)
            fillRect(0, 0, width, height)
            color = Color(0x3F51B5)
            if (portrait) fillOval(width / 4, height / 5, width / 2, height / 2) else fillRoundRect(40, 40, width - 80, height - 80, 24, 24)
            dispose()
        }
        ImageIO.write(image, "jpg", file)
        return file
    }
}
