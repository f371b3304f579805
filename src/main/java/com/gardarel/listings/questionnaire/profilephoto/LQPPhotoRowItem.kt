/*
 * A sealed hierarchy of the row kinds that make up the profile photo screen, so a when over a row
 * can be exhaustive without an else branch. Each row is a data class, so its equality covers every
 * field, lambdas included.
 */
package com.gardarel.listings.questionnaire.profilephoto

import android.graphics.Bitmap
import androidx.annotation.StringRes

/**
 * This is the single source of truth for all rows in LQ profile photo screen.
 */

sealed class LQPPhotoRowItem {

    data class LQPageTitle(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int,
    ) : LQPPhotoRowItem()

    /**
     * isLoadingInProgress decides whether the upload row passes currentPhotoUrl to the avatar.
     */
    data class ProfilePhotoUploadRow(
        @StringRes val cameraButtonText: Int,
        @StringRes val galleryButtonText: Int,
        val initials: String,
        val currentPhotoUrl: String?,
        val isLoadingInProgress: Boolean,
        val placeholderImage: Bitmap?
    ) : LQPPhotoRowItem()

    /**
     * retryAction lambdas compare by reference, so rows built with separate lambda instances are
     * unequal.
     */
    data class UploadFailureRow(
        val retryAction: () -> Unit
    ) : LQPPhotoRowItem()

    data class CenterButtonRow(
        @StringRes val buttonTextRes: Int,
        val onClickAction: () -> Unit
    ) : LQPPhotoRowItem()
}
