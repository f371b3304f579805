/*
 * Rebuilds the whole row list for the photo page from view model state and publishes it to
 * combinedPhotos. It returns early, leaving the previous list, when the bundle has no lqState. The
 * rows are ordered as the title, then either the none row or the instructions followed by uploaded
 * photos, pending photos and the add button, then an optional minimum alert. Dismissing the alert
 * sets a flag and calls update again, so update can run any number of times.
 */
package com.gardarel.listings.questionnaire.photoupload

import com.gardarel.js.R
import app.photos.EnableFlagSetter
import app.photos.PhotoClickedLambda
import app.photos.RemovePhotoLambda
import app.photos.SetFlagLambda

/**
 * Builds the list of [PhotoUploadRow] from both the photos still waiting to be uploaded and the listing's uploaded photos
 */
internal class PhotoListStateUpdater(private val viewModel: PhotoUploadViewModel) {

    fun update() {
        val lqState = viewModel.currentBundle.value?.lqState ?: return
        val yetToUploadPhotos = this.viewModel.photos.value ?: emptyList()
        val list = ArrayList<PhotoUploadRow>()

        val photoModels: List<PhotoUploadRow.LQYetToUploadPhoto> = yetToUploadPhotos.map { item ->
            PhotoUploadRow.LQYetToUploadPhoto(
                item,
                PhotoRemover(viewModel),
                PhotoUploader(viewModel)
            )
        }

        val isPhotoHighlightPage = viewModel.isPhotoHighlight
        // Cached bitmaps and edited files are looked up by photoId, and the photo at index 0
        // becomes the cover.
        val uploadedListingPhotos = lqState.photos?.mapIndexed { index, photo ->
            PhotoUploadRow.LQUploadedListingPhoto(
                photo,
                viewModel.uploadedBitmaps[photo.photoId],
                viewModel.editedPhotoFiles[photo.photoId],
                index == 0,
                if (isPhotoHighlightPage) PhotoClickedLambda(viewModel) else null,
                RemovePhotoLambda(viewModel)
            )
        } ?: emptyList()
        val numberOfPhotosSelected = photoModels.size + uploadedListingPhotos.size

        // The description appears only when elevateHostStandards is set.
        val pageDesc = if (lqState.elevateHostStandards) {
            R.string.lq_photo_upload_desc
        } else null
        list.add(
            PhotoUploadRow.LQPageTitle(descTextRes = pageDesc)
        )

        if (numberOfPhotosSelected == 0) {
            list.add(PhotoUploadRow.LQPhotoNoneRow(EnableFlagSetter(viewModel)))
        } else {
            //Instructions
            list.add(
                PhotoUploadRow.LQInstructionRow(isPhotoHighlightPage)
            )

            //Photos
            list.addAll(uploadedListingPhotos)
            list.addAll(photoModels)
            //Append (+) button to the end of list of photos
            list.add(
                PhotoUploadRow.LQAddNewPhotoThumb(SetFlagLambda(viewModel))
            )
        }

        //Alert for minimum number of photos needed, until the host closes it
        if (numberOfPhotosSelected in 1..3 && !viewModel.minimumPhotoAlertDismissed) {
            // The count shown is 4 minus the selected photos, so 1 photo gives 3 and 3 photos give
            // 1.
            list.add(PhotoUploadRow.LQMinimumPhotoAlertRow(4 - numberOfPhotosSelected) {
                viewModel.minimumPhotoAlertDismissed = true
                update()
            })
        }

        // A copy of the built list is published.
        val frozenList = list.toMutableList()
        viewModel.combinedPhotos.value = frozenList
    }
}
