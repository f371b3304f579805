/*
 * Describes each kind of row on the photo upload page as an immutable value, carrying only the
 * strings, photo data and click callbacks that row needs, so whatever renders the page just picks
 * a view per subclass.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadPresenter.YetToUploadPhoto
import com.gardarel.listings.questionnaire.rows.LQButtonEpoxyModel
import com.gardarel.models.Photo

/** Rows types that will be displayed in the Photo Upload page */
sealed class LQPhotoUploadRowItem {

    data class LQPhotoNoneRow(val onAddMorePhotosClickAction: () -> Unit) : LQPhotoUploadRowItem()

    data class LQAddNewPhotoThumb(val onAddMorePhotosClickAction: () -> Unit) :
        LQPhotoUploadRowItem()

    /**
     * descTextRes may be null, unlike the single required string in LQPageDesc.
     */
    data class LQPageTitle(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int?,
    ) : LQPhotoUploadRowItem()

    data class LQPageDesc(@StringRes val descTextRes: Int) : LQPhotoUploadRowItem()

    data class LQAddMorePhotosRow(val buttonData: LQButtonEpoxyModel.DataItem) :
        LQPhotoUploadRowItem()

    data class LQMinimumPhotoAlertRow(
        val photoCount: Int,
        val onCloseClickedAction: () -> Unit,
    ) : LQPhotoUploadRowItem()

    /**
     * A singleton with no data, so every cover indicator row compares equal.
     */
    object LQCoverPhotoIndicator : LQPhotoUploadRowItem()

    /**
     * Lambda fields in these data classes take part in equals, compared by reference.
     */
    data class LQUploadedListingPhoto(
        val photo: Photo,
        val placeholderBitmap: Bitmap?,
        val onDeleteClicked: (Photo) -> Unit,
    ) : LQPhotoUploadRowItem()

    /**
     * Both callbacks receive the pending item, so one handler can serve every row.
     */
    data class LQYetToUploadPhoto(
        val photoItem: YetToUploadPhoto,
        val onDeleteClicked: (YetToUploadPhoto) -> Unit,
        val onRetryClicked: (YetToUploadPhoto) -> Unit) : LQPhotoUploadRowItem()
}
