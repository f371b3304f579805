/*
 * Routes each screen intent of ReservationPhotosViewModel to its handler. Suspending handlers run
 * in new coroutines on viewModelScope, so this call returns before they finish and they are
 * cancelled along with the view model.
 */
package com.gardarel.chat.conversation.reservationphotos

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ReservationPhotosViewModel.handleIncomingIntent(intent: ReservationPhotosViewModel.ScreenIntent) {
    // Dismissing the add-photo sheet goes through onBackPressed, so it emits the same GoBack
    // effect as a back press.
    when (intent) {
        is ReservationPhotosViewModel.ScreenIntent.OnAddPhotoSheetDismissed ->
            viewModelScope.launch { onBackPressed() }

        ReservationPhotosViewModel.ScreenIntent.OnUtilityBillHelpClicked -> loadData(false)

        is ReservationPhotosViewModel.ScreenIntent.OnAddNewPhotoThumbClicked -> {
            // Runs directly on the caller's thread rather than in a launched coroutine.
            openNewPhotoSourcePicker(intent.photoType)
        }

        is ReservationPhotosViewModel.ScreenIntent.OnUploadedPhotoClicked ->
            viewModelScope.launch { handleUploadedPhotoClick(intent) }

        is ReservationPhotosViewModel.ScreenIntent.OnUploadedPhotoDeleteClicked ->
            viewModelScope.launch { handleUploadedPhotoDelete(intent) }

        is ReservationPhotosViewModel.ScreenIntent.OnYetToUploadPhotoDeleteClicked ->
            viewModelScope.launch { handleYetToUploadDelete(intent) }

        is ReservationPhotosViewModel.ScreenIntent.OnYetToUploadPhotoRetryClicked ->
            viewModelScope.launch { handleYetToUploadRetry(intent) }

        ReservationPhotosViewModel.ScreenIntent.OnLearnMoreClicked ->
            viewModelScope.launch { handleLearnMore() }

        ReservationPhotosViewModel.ScreenIntent.OnInfoIconClicked ->
            viewModelScope.launch { handleInfoIcon() }

    }
}
