package com.gardarel.listings.phototool

import androidx.lifecycle.viewModelScope
import com.gardarel.models.PhotoShapePointsNetworkModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * saveAsCopy decides between saving a copy and updating the existing photo. Loading is cleared
 * only after the chosen call returns.
 */
internal fun PhotoToolViewModel.handleJSDoneCommand(
    photoShapePoints: PhotoShapePointsNetworkModel,
    annotatedJpegFile: File,
) {
    viewModelScope.launch {
        if (saveAsCopy) {
            uploadAndReport(photoShapePoints, annotatedJpegFile)
        } else {
            uploadPicture(photoShapePoints, annotatedJpegFile)
        }
        overlayLoading.postValue(false)
    }
}

// Loads the image from the first https URL among the photo's candidate URLs.
internal fun PhotoToolViewModel.loadImageBase64() {
    viewModelScope.launch {
        // originalUrl, largeUrl and url collapse to the first non-null. So if originalUrl is null
        // and largeUrl is an http URL, url is never considered and only thumbnailUrl remains.
        val url =
            listOf(originalPhoto.originalUrl ?: originalPhoto.fullPublicUrl ?: originalPhoto.url, originalPhoto.displayUrl)
                .firstOrNull { it?.startsWith("https://") == true }
                .orEmpty()
        // A null result posts an ErrorEvent, and assetBaseUrl is not called.
        tempFileStore.getCachedPage(url)?.let {
            encodedPhoto = it
            publishInitializeState()
        } ?: actions.setValue(PhotoToolViewModel.PhotoToolAction.ToastMessage("Unable to load image"))
    }
}
