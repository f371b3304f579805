package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.refreshIfNeeded
import com.gardarel.repositories.resource
import kotlinx.coroutines.flow.update

/**
 * Fetches the reservation, publishes it to [reservationState] and derives the host, renter and
 * proof upload states from it. A reload with `force = true` is handed to [refreshIfNeeded].
 */
internal suspend fun ReservationPhotosViewModel.loadDataAndRefresh(force: Boolean) {
    // Reset the upload states before fetching.
    hostUploadState.update { resource(it) }
    renterUploadState.update { resource(it) }
    proofUploadState.update { resource(it) }
    val snapshot = reservationRepository.getReservation(reservationId, force)
    reservationState.value = snapshot
    // All three states are mapped from the same snapshot, so they always match what
    // reservationState holds.
    hostUploadState.value = snapshot.mapData(hostUploadMapper())
    renterUploadState.value = snapshot.mapData(renterUploadMapper())
    proofUploadState.value = snapshot.mapData(proofUploadMapper())

    // Any follow-up reload forces a fresh fetch; whether it runs is decided by refreshIfNeeded
    // from force and the snapshot.
    refreshIfNeeded(force, snapshot) {
        loadData(true)
    }
}
