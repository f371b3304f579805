/*
 * Deletes an uploaded photo optimistically. It finds whichever of the host, renter or proof lists
 * holds the photo, removes it by id right away, then hands the deletion to onDeletePhotoClicked in
 * the view-model scope.
 */
package com.gardarel.chat.conversation.reservationphotos

import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.Resource
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ReservationPhotosViewModel.handleIncomingIntent2(intent: ViewIntent.OnUploadedPhotoDeleteClicked) {
    val photo = intent.photo
    val stateFlow =
        listOf(hostUploadState, renterUploadState, proofUploadState).firstOrNull {
            it.value.data()?.contains(photo) == true
        } ?: return
    // The index is read before the removal, so onDeletePhotoClicked receives the photo's original
    // position.
    val index = stateFlow.value.data()?.indexOfFirst { it.id == photo.id }
    stateFlow.update {
        it.copyWithData(it.data().orEmpty().toMutableList().apply { removeAll { item -> item.id == photo.id } })
    }
    viewModelScope.launch {
        onDeletePhotoClicked(photo, stateFlow, index)
    }
}
