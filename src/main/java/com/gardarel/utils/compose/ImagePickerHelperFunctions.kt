/*
 * Builds a remembered action that gets images from the camera, the system photo picker, or a sheet
 * offering both, and passes each result to a caller callback as an absolute file path. Every
 * source ends in processPickedPhotos, which resolves each Uri to a file on the IO dispatcher. For
 * the camera, createPhotoUri first makes a temp cache file exposed through FileProvider, and that
 * Uri is kept in saveable state from launch until the result arrives. The camera starts only after
 * a runtime permission check.
 */
package com.gardarel.utils.compose

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Photo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.gardarel.utils.UriFileResolver
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private val visualMediaContract = ActivityResultContracts.PickVisualMedia.e_2()

/**
 * Creates the cache subdirectory if needed and a uniquely named empty .jpg in it, then returns a
 * content Uri for it. The authority is packageName plus ".provider", so a FileProvider with that
 * authority must cover this path or getUriForFile throws.
 */
fun createPhotoUri(context: Context, subdirName: String = "temp"): Uri {
    val cacheDir = File(context.cacheDir, subdirName).apply { if (!exists()) mkdirs() }
    val file = File.createTempFile("photo_" + System.currentTimeMillis(), ".jpg", cacheDir)
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}

fun processPickedPhotos(
    coroutineScope: CoroutineScope,
    uris: List<Uri>?,
    context: Context,
    onImagePicked: (String) -> Unit
) {
    // Runs on the IO dispatcher, so onImagePicked is called off the main thread, once per resolved
    // Uri, in list order.
    coroutineScope.launch(Dispatchers.IO) {
        if (uris.isNullOrEmpty()) {
            Log.d("PhotoPicker", "No media selected")
            return@launch
        }
        uris.forEach { uri ->
            try {
                val filePath = UriFileResolver.getFileFromUri(context, uri).absolutePath
                if (!filePath.isNullOrBlank()) {
                    onImagePicked(filePath)
                }
            } catch (e: Exception) {
                Log.e("PhotoPicker", "Failed to process image file", e)
            }
        }
    }
}

/**
 * Calling the returned action opens whichever sources allowCamera and allowGallery enable.
 * maxItems only affects gallery picking, because the camera always yields one photo.
 */
@Composable
fun rememberImagePickerLauncher(
    onImagePicked: (String) -> Unit,
    maxItems: Int = 1,
    allowCamera: Boolean = false,
    allowGallery: Boolean = false
): () -> Unit {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val coroutineScope = rememberCoroutineScope()
    // Null whenever no capture is in progress.
    var photoAttachmentUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    // Gallery pick launcher for single media
    val pickGalleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        processPickedPhotos(coroutineScope, uri?.let { listOf(it) }, context, onImagePicked)
    }

    // Gallery pick launcher for multiple media
    val pickMultiGalleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(
            maxItems = if (maxItems >= 2) maxItems else 2
        )
    ) { uris ->
        processPickedPhotos(coroutineScope, uris, context, onImagePicked)
    }

    // Camera launcher
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // If the stored Uri is missing, an empty list is passed, and processPickedPhotos only
            // logs that nothing was selected.
            val photoUris = photoAttachmentUri?.let { listOf(it) } ?: emptyList()
            processPickedPhotos(coroutineScope, photoUris, context, onImagePicked)
        }
        // Cleared after every result, including a cancelled capture, so a later result never
        // reuses an old target.
        photoAttachmentUri = null
    }

    val cacheDirName = "temp"

    val launchCamera = remember(coroutineScope, context, cacheDirName, cameraLauncher) {
        {
            coroutineScope.launch {
                // Each capture gets a fresh temp file, so earlier photos are not overwritten.
                val uri = createPhotoUri(context, cacheDirName)
                // Stored before launching so the TakePicture callback knows which file was
                // written. Saveable state survives activity recreation while the camera is open.
                photoAttachmentUri = uri
                cameraLauncher.launch(uri, null)
            }
        }
    }

    // Camera permission launcher
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // If permission is denied, nothing happens and the caller gets no callback.
            launchCamera()
        }
    }

    val requestCamera = remember(context, launchCamera, cameraPermissionLauncher) {
        {
            when {
                // If the permission is already held, the dialog is skipped and the camera opens
                // directly.
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> launchCamera()

                else -> {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }

    val pickGallery = remember(maxItems, pickGalleryLauncher, pickMultiGalleryLauncher) {
        {
            // Only exactly 1 uses the single picker. Every other value, including 0 and negatives,
            // goes to the multi picker.
            when (maxItems) {
                1 -> {
                    pickGalleryLauncher.launch(
                        PickVisualMediaRequest(
                            visualMediaContract
                        )
                    )
                }

                else -> {
                    // PickMultipleVisualMedia rejects limits below 2, so its launcher raises the
                    // limit to at least 2. For example, maxItems 0 lands here and allows up to 2
                    // items.
                    pickMultiGalleryLauncher.launch(
                        PickVisualMediaRequest(
                            visualMediaContract
                        )
                    )
                }
            }
        }
    }

    // Remembered only on the two flags. When both are false, the returned action does nothing.
    return remember(allowCamera, allowGallery) {
        {
            when {
                allowCamera && allowGallery -> {
                    // The sheet needs the hosting activity, so if LocalActivity is null, nothing
                    // is shown.
                    activity?.showActionSheet {
                        item(
                            id = "Camera",
                            label = "Take Photo",
                            imgVector = Icons.Filled.Photo,
                            onSelect = { requestCamera() })
                        item(
                            id = "Gallery",
                            label = "Choose from Gallery",
                            imgVector = Icons.Filled.Image,
                            onSelect = { pickGallery() })
                    }
                }

                allowCamera -> {
                    requestCamera()
                }

                allowGallery -> {
                    pickGallery()
                }
            }
        }
    }
}
