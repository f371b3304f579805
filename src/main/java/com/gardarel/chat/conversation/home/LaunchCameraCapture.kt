/*
 * Creates a temporary JPEG in a cache subdirectory, exposes it as a FileProvider content Uri,
 * records that Uri in state and starts the camera capture into it.
 */
package com.gardarel.chat.conversation.home

import android.net.Uri
import java.io.File

internal fun launchCameraCapture(
    context: android.content.Context,
    subdirPath: String,
    takePictureLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Uri, Boolean>,
    photoAttachmentUri: androidx.compose.runtime.MutableState<Uri?>,
) {
    val directory = File(context.cacheDir, subdirPath)
    // Missing parent folders are created too, so a nested subdirPath works.
    if (!directory.exists()) {
        directory.mkdirs()
    }
    // createTempFile adds random characters between the timestamped prefix and ".jpg", so repeated
    // captures get distinct names.
    val photoFile =
        File.createTempFile(
            "photo_attachment_${System.currentTimeMillis()}",
            ".jpg",
            directory,
        )
    val photoUri =
        androidx.core.content.FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            photoFile,
        )
    // The Uri is stored before launching because the capture result reports only success or
    // failure, and the caller finds the image through this state.
    photoAttachmentUri.value = photoUri
    takePictureLauncher.launch(photoAttachmentUri.value as Uri)
}
