package com.gardarel.listings.phototool

import androidx.lifecycle.viewModelScope
import com.gardarel.models.PhotoShapePointsNetworkModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * isListingFlow decides between saving a copy and updating the existing photo. Loading is cleared
 * only after the chosen call returns.
 */
internal fun PhotoToolViewModel.handleJSDoneCommand(
    photoShapePoints: PhotoShapePointsNetworkModel,
    annotatedJpegFile: File,
) {
    viewModelScope.launch {
        if (isListingFlow) {
            updateAsCopyPhoto(photoShapePoints, annotatedJpegFile)
        } else {
            updateForExistingPhoto(photoShapePoints, annotatedJpegFile)
        }
        _loading.postValue(false)
    }
}

// Loads the image from the first https URL among the photo's candidate URLs.
internal fun PhotoToolViewModel.loadImageBase64() {
    viewModelScope.launch {
        // originalUrl, largeUrl and url collapse to the first non-null. So if originalUrl is null
        // and largeUrl is an http URL, url is never considered and only thumbnailUrl remains.
        val url =
            listOf(photo.originalUrl ?: photo.largeUrl ?: photo.url, photo.thumbnailUrl)
                .firstOrNull { it?.startsWith("https://") == true }
                .orEmpty()
        // A null result posts an ErrorEvent, and assetBaseUrl is not called.
        photoCacheHelper.getImageBase64(url)?.let {
            imageBase64 = it
            assetBaseUrl()
        } ?: _events.setValue(PhotoToolViewModel.Event.ErrorEvent("Unable to load image"))
    }
}
