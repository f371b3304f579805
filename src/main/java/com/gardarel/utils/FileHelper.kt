package com.gardarel.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes [InputStream] object to disk and returns [File], returns null if there is an error.
 */
fun writeInputStreamToDisk(
    inputStream: InputStream,
    outputFilePath: String
): File? {
    return try {
        val outputFile = File(outputFilePath)
        // Creates any missing parent folders. If that fails, opening the stream throws an
        // IOException, which is caught below.
        outputFile.parentFile?.mkdirs()
        FileOutputStream(outputFile).use { outputStream ->
            val buffer = ByteArray(4 * 1024) // or other buffer size
            var read: Int
            // A read returns -1 only at end of stream. Only the bytes actually read are written,
            // so a short last chunk is not padded.
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        }
        outputFile
    } catch (e: IOException) {
        null
    } finally {
        // The input stream is closed on success and on failure, so the caller must not reuse it.
        inputStream.close()
    }
}

/**
 * Deletes [File] if it exists
 */
fun File?.deleteIfExist() {
    if (this != null && this.exists()) {
        this.delete()
    }
}

/**
 * Creates a [File] to store images in the app's external pictures directory.
 * Returns the [File] created.
 */
@Throws(IOException::class)
fun createImageFile(context: Context, prefix: String): File {
    // Locale.ROOT keeps the time stamp in ASCII digits whatever the device language is.
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date())
    val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(
        "${prefix}_${timeStamp}_", /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
    )
}
