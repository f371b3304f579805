package fileutils

import java.io.File
import java.net.URLConnection

/**
 * The MIME type guessed from the file name, e.g. "image/jpeg" for "photo.jpg".
 */
fun File.mimeType(): String = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
