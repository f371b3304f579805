/*
 * Drives a profile-photo crop screen that moves between an edit mode, where a crop view works on
 * the picked image, and a preview mode that shows the cropped file and can upload it. The UI sends
 * ScreenIntent values through processIntent, and handleIntent changes private state flows or emits
 * effects. CropEffect asks the crop view to reset or to produce a crop result, and the view
 * answers with OnPreviewResultReady or OnFinalResultReady. screenState merges the mode with the
 * per-mode sub-states, and ViewEffect carries navigation, photo-picker and error-toast events.
 * Crop output files that are separate from the picked file are deleted once replaced, and both
 * current files are deleted when the ViewModel is cleared.
 */
package com.gardarel.profile.edit.profilephoto.crop

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.neighborutils.toToastData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.UploadResult
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.withRefreshing
import com.gardarel.utils.MutableBufferedEventFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import notifications.NotificationMessage
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfilePhotoCropViewModel @AssistedInject constructor(
    resources: Resources,
    private val userRepository: UserRepository,
    @Assisted pickedFilePath: String,
) : ViewModel() {
    /**
     * pickedFilePath is supplied at creation and becomes both the initial picked path and the
     * initial edited path.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(pickedFilePath: String): ProfilePhotoCropViewModel
    }

    /**
     * Fixed value that mode changes and back handling compare against or return to.
     */
    private val editMode = ScreenMode.EditMode

    private val screenMode = MutableStateFlow<ScreenMode>(editMode)
    private val pickedFilePath = MutableStateFlow(pickedFilePath)
    private val cropGuideDismissed = MutableStateFlow(false)
    /**
     * Starts equal to the picked path; while the two are equal there is no separate crop file to
     * delete.
     */
    private val editedFilePath = MutableStateFlow(this.pickedFilePath.value)
    private val isCroppingInProgress = MutableStateFlow(false)

    /**
     * Null until the first upload; the preview state counts an upload as running only while this
     * holds Loading.
     */
    private val uploadResult = MutableStateFlow<Resource<UploadResult>?>(null)

    /**
     * Commands to the crop view; each one is answered later by an intent coming back through
     * processIntent.
     */
    private val cropEffects = MutableBufferedEventFlow<CropEffect>(viewModelScope)
    val cropEffectFlow = cropEffects

    // One-time events sent from ViewModel to View to prompt it for the actions that have to be initiated
    private val viewEffects = MutableBufferedEventFlow<ViewEffect>(viewModelScope)
    val viewEffectFlow = viewEffects

    /**
     * Runs after the property initializers above it, so pickedFilePath and cropEffects already
     * exist when the first reset is emitted.
     */
    init {
        emitResetCropImage()
    }

    private fun emitResetCropImage() {
        cropEffects.emitAsync(CropEffect.ResetCropImage(pickedFilePath = pickedFilePath.value))
    }

    /**
     * Exposes the private handleIntent as a function value the view can call.
     */
    val processIntent: (ScreenIntent) -> Unit = (::handleIntent)

    /**
     * Collected eagerly; the initial value matches the starting values of both source flows.
     */
    private val editModeScreenState: StateFlow<EditModeScreenState> =
        combine(isCroppingInProgress, cropGuideDismissed) { isCroppingInProgress, cropGuideDismissed ->
            EditModeScreenState(
                isCroppingInProgress = isCroppingInProgress,
                showCropGuide = !cropGuideDismissed,
            )
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                EditModeScreenState(isCroppingInProgress = false, showCropGuide = true),
            )

    /**
     * The initial empty path holds only until combine first emits, which happens at once because
     * both sources already hold values.
     */
    private val previewModeScreenState: StateFlow<PreviewModeScreenState> =
        combine(editedFilePath, uploadResult) { editedFilePath, uploadResult ->
            PreviewModeScreenState(
                editedFilePath = editedFilePath,
                isUploadInProgress = uploadResult is Loading,
            )
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                PreviewModeScreenState(editedFilePath = "", isUploadInProgress = false),
            )

    /**
     * The initial value is built from the sub-states' current values, so it is consistent before
     * the first combined emission.
     */
    val screenState: StateFlow<ScreenState> =
        combine(
            screenMode,
            previewModeScreenState,
            editModeScreenState,
        ) { screenMode, previewModeState, editModeState ->
            ScreenState(
                screenMode = screenMode,
                previewModeScreenState = previewModeState,
                editModeScreenState = editModeState,
            )
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ScreenState(
                    screenMode = editMode,
                    previewModeScreenState = previewModeScreenState.value,
                    editModeScreenState = editModeScreenState.value,
                ),
            )

    private fun handleIntent(intent: ScreenIntent) {
        when (intent) {
            // The crop view answers PrepareCropResultToPreview with OnPreviewResultReady, which
            // clears this flag.
            ScreenIntent.OnEditDoneClicked -> {
                isCroppingInProgress.update { true }

                cropEffects.emitAsync(CropEffect.PrepareCropResultToPreview)
            }

            is ScreenIntent.OnPreviewResultReady -> {
                viewModelScope.launch {
                    // Must run before editedFilePath is overwritten: with picked "a.jpg" and
                    // edited "crop1.jpg" it returns "crop1.jpg" for deletion; if edited is still
                    // "a.jpg" it returns null so the picked photo is kept.
                    val pathToDelete = separateCropResult()

                    isCroppingInProgress.update { false }
                    editedFilePath.update { intent.editedFilePath }

                    screenMode.update { ScreenMode.PreviewMode }

                    // Deletion happens only after the state points at the new file, so the screen
                    // never references a deleted path.
                    pathToDelete?.deleteFile()
                }
            }

            ScreenIntent.OnChooseNewPhotoClicked -> {
                viewEffects.emitAsync(ViewEffect.LaunchNewPhotoPicker)
            }

            is ScreenIntent.OnNewPhotoPicked -> {
                viewModelScope.launch {
                    // Prepare temporary files to delete outside of CompareAndSet loops to not retry deleting in each loop
                    val filesToDelete = listOf(pickedFilePath.value, editedFilePath.value)

                    // Both paths become the new picked file, so there is no separate crop file
                    // until the next crop.
                    pickedFilePath.update { intent.pickedFilePath }
                    editedFilePath.update { intent.pickedFilePath }

                    screenMode.update { editMode }

                    // Emitted after pickedFilePath is updated, because the reset reads its current
                    // value.
                    emitResetCropImage()

                    filesToDelete.forEach { it.deleteFile() }
                }
            }

            ScreenIntent.OnEditPhotoClicked -> {
                screenMode.update { ScreenMode.EditMode }
            }

            ScreenIntent.OnBackFromEditClicked -> {
                if (editMode == ScreenMode.EditMode) {
                    viewEffects.emitAsync(ViewEffect.GoBack())
                } else {
                    screenMode.update { editMode }
                }
            }

            ScreenIntent.OnBackFromPreviewClicked -> {
                if (editMode == ScreenMode.PreviewMode) {
                    viewEffects.emitAsync(ViewEffect.GoBack())
                } else {
                    screenMode.update { editMode }
                }
            }

            ScreenIntent.OnUploadPhotoClicked -> {
                // The crop view answers PrepareCropResultToUpload with OnFinalResultReady, which
                // starts the actual upload.
                uploadResult.update { it.withRefreshing() }

                cropEffects.emitAsync(CropEffect.PrepareCropResultToUpload)
            }

            ScreenIntent.OnPreviewPhotoClicked -> {
                // Same crop request as OnEditDoneClicked, so the preview follows the same
                // OnPreviewResultReady path.
                isCroppingInProgress.update { true }

                cropEffects.emitAsync(CropEffect.PrepareCropResultToPreview)
            }

            is ScreenIntent.OnFinalResultReady -> {
                // First, we get the result which was produced (cropped) with edit options like cropping, rotation specified by user
                val pathToDelete = separateCropResult()
                // Any earlier separate crop file is deleted right after the new result path is
                // stored, before uploading.
                editedFilePath.update { intent.editedFilePath }
                pathToDelete?.deleteFile()

                // The File is created from the updated path before the coroutine starts, so the
                // upload uses this result even if the path changes later.
                val file = File(editedFilePath.value)

                viewModelScope.launch {
                    //  Second step - we start uploading a file to server
                    uploadResult.update { it.withRefreshing() }

                    // Suspends until the repository returns a Resource for the upload.
                    val result = userRepository.uploadPhoto(file = file)

                    if (result is Success) {
                        // Third step - if uploading was successful, we can finish editing and return back with the result
                        viewEffects.emit(ViewEffect.GoBack(setSuccessResult = true), true)
                    } else if (result is Failure) {
                        // A Failure keeps the user on the screen and only shows a toast built from
                        // the failure.
                        viewEffects.emit(ViewEffect.ShowErrorToast(toastData = result.toToastData()), true)
                    }

                    // Storing the result ends the Loading state, so isUploadInProgress turns false
                    // for both success and failure; other result types emit no effect.
                    uploadResult.update { result }
                }
            }

            ScreenIntent.OnCropGuideDismissed -> {
                // Once dismissed, showCropGuide stays false for this ViewModel's life.
                cropGuideDismissed.update { true }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // When both paths are the same file, the second delete finds nothing and returns without
        // error.
        pickedFilePath.value.deleteFile()
        editedFilePath.value.deleteFile()
    }

    /**
     * Holds both sub-states at all times; screenMode decides which one the view uses.
     */
    data class ScreenState(
        val screenMode: ScreenMode,
        val previewModeScreenState: PreviewModeScreenState,
        val editModeScreenState: EditModeScreenState,
    )

    sealed class ScreenMode {
        data object EditMode : ScreenMode()
        data object PreviewMode : ScreenMode()
    }

    data class PreviewModeScreenState(
        val editedFilePath: String,
        val isUploadInProgress: Boolean,
    )

    data class EditModeScreenState(
        val isCroppingInProgress: Boolean,
        val showCropGuide: Boolean,
    )

    /**
     * Inputs from the view; the two *Ready intents are the crop view's answers to CropEffect
     * requests.
     */
    sealed class ScreenIntent {
        data class OnNewPhotoPicked(val pickedFilePath: String) : ScreenIntent()

        data object OnEditPhotoClicked : ScreenIntent()

        data object OnEditDoneClicked : ScreenIntent()

        data class OnPreviewResultReady(val editedFilePath: String) : ScreenIntent()

        data object OnPreviewPhotoClicked : ScreenIntent()

        data object OnChooseNewPhotoClicked : ScreenIntent()

        data object OnBackFromEditClicked : ScreenIntent()

        data object OnBackFromPreviewClicked : ScreenIntent()

        data object OnUploadPhotoClicked : ScreenIntent()

        data class OnFinalResultReady(val editedFilePath: String) : ScreenIntent()

        data object OnCropGuideDismissed : ScreenIntent()
    }

    /**
     * PrepareCropResultToUpload leads to OnFinalResultReady and PrepareCropResultToPreview to
     * OnPreviewResultReady.
     */
    sealed class CropEffect {
        data class ResetCropImage(val pickedFilePath: String) : CropEffect()

        data object PrepareCropResultToUpload : CropEffect()

        data object PrepareCropResultToPreview : CropEffect()
    }

    sealed class ViewEffect {
        data object LaunchNewPhotoPicker : ViewEffect()

        /**
         * setSuccessResult is true only after a successful upload.
         */
        data class GoBack(val setSuccessResult: Boolean = false) : ViewEffect()

        data class ShowErrorToast(val toastData: NotificationMessage) : ViewEffect()
    }

    /** The current crop result when it is a file of its own, not the picked photo; else null. */
    private fun separateCropResult() = editedFilePath.value.takeIf { it != pickedFilePath.value }

    /**
     * File.delete returns false rather than throwing for a missing file; exceptions that are
     * thrown are printed and not rethrown, so cleanup never stops the caller.
     */
    private fun String.deleteFile() {
        try {
            File(this).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
