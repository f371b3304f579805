package com.gardarel.listings.questionnaire.photoupload

import android.graphics.Bitmap
import com.gardarel.js.R
import com.gardarel.models.Photo

/**
 * Used for the state of LQ Photo Upload page
 */

sealed class PhotoUploadRow {
    /**
     * Row that exists after the uploaded photos have been converted to [Photo].
     */
    data class LQUploadedListingPhoto(
        val photo: Photo,
        val placeholderBitmap: Bitmap?,
        val placeholderFile: String?,
        val showCoverPhotoOverlay: Boolean,
        val clickAction: ((Photo) -> Unit)? /* Only set on the photo highlight page */,
        val onDeleteClicked: (Photo) -> Unit
    ) : PhotoUploadRow()

    /**
     * Row that exists before we convert upload photos to [Photo]
     */
    data class LQYetToUploadPhoto(
        val photoItem: PhotoUploadViewModel.YetToUploadPhoto,
        val onDeleteClicked: (PhotoUploadViewModel.YetToUploadPhoto) -> Unit,
        val onRetryClicked: (PhotoUploadViewModel.YetToUploadPhoto) -> Unit
    ) : PhotoUploadRow()

    /**
     * Built only when no pending or uploaded photos exist.
     */
    data class LQPhotoNoneRow(val onAddMorePhotosClickAction: () -> Unit) :
        PhotoUploadRow()

    /**
     * True on the photo highlight page, where uploaded photos also get a click action.
     */
    data class LQInstructionRow(val showHighlightInstruction: Boolean) : PhotoUploadRow()
    /**
     * Placed after every photo row when at least one photo exists.
     */
    data class LQAddNewPhotoThumb(val onAddMorePhotosClickAction: () -> Unit) :
        PhotoUploadRow()

    data class LQPageDesc(
        val descTextRes: Int
    ) : PhotoUploadRow()

    /**
     * Title defaults to the photos string; the description is set only when elevateHostStandards
     * is on.
     */
    data class LQPageTitle(
        val titleTextRes: Int = R.string.photos,
        val descTextRes: Int?
    ) : PhotoUploadRow()

    /**
     * The updater only builds this with values 1 to 3. [onDismiss] runs when the host closes it.
     */
    data class LQMinimumPhotoAlertRow(val numberOfPhotosNeeded: Int, val onDismiss: () -> Unit) : PhotoUploadRow()
}
