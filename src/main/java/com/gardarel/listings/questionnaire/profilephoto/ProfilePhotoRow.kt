/*
 * The sealed hierarchy lists every kind of row the profile photo questionnaire screen can show: a
 * title block, the avatar upload row, a failure row with retry and a centred button. All four are
 * data classes, so rows compare by their fields, and a lambda field matches only the same lambda
 * instance.
 */
package com.gardarel.listings.questionnaire.profilephoto

import android.graphics.Bitmap

import androidx.annotation.StringRes

import com.gardarel.js.R

sealed class ProfilePhotoRow {
    data class LQPageTitleRow(
        val titleTextRes: Int = R.string.lq_profile_photo_title,
        val descTextRes: Int = R.string.lq_profile_photo_desc
    ) : ProfilePhotoRow() {

        override fun toString(): String {

            return "LQPageTitle(titleTextRes=$titleTextRes, descTextRes=$descTextRes)"
        }
    }

    /**
     * The upload model renders initials and placeholderImage while isLoadingInProgress is true,
     * and currentPhotoUrl only once it is false; either nullable field may be absent.
     */
    data class ProfilePhotoUploadRow(
        @StringRes val cameraButtonText: Int,
        val initials: String,
        val currentPhotoUrl: String?,
        val isLoadingInProgress: Boolean,
        val placeholderImage: Bitmap?
    ) : ProfilePhotoRow()

    data class UploadFailureRow(val retryAction: () -> Unit) : ProfilePhotoRow()

    data class CenterButtonRow(@StringRes val buttonTextRes: Int, val onClickAction: () -> Unit) : ProfilePhotoRow()
}
