package com.gardarel.chat.dialog

import androidx.core.view.isVisible

/**
 * Handles updating UI as needed for list of photos that are about to be sent in chat inquiry
 */
class SelectedPhotosUpdater(
    private val fragment: ChatDialogFragment,
) : (List<ChatDialogViewModel.SelectedPhoto>) -> Unit {
    /**
     * For an empty list the recycler is hidden and lastIndex is -1.
     */
    override fun invoke(selectedPhotos: List<ChatDialogViewModel.SelectedPhoto>) {
        // Update recyclerview with the selected photos
        fragment.binding.selectedPhotosRecyclerView.isVisible = selectedPhotos.isNotEmpty()
        // The whole list is handed over on every call, not just the added photo.
        fragment.selectedPhotoController.setData(selectedPhotos)

        // Move the list to the last selected photo
        fragment.binding.selectedPhotosRecyclerView.scrollToPosition(selectedPhotos.lastIndex)
    }
}
