/*
 * This Epoxy model draws the avatar row with its camera button and progress bar. The
 * data.isLoadingInProgress flag decides what the avatar shows, its alpha and whether the progress
 * bar is visible. The onClickAction is kept outside the row data and left out of equals and
 * hashCode, so a new action on its own does not trigger a rebind.
 */
package com.gardarel.listings.questionnaire.profilephoto

import android.view.ViewParent

import androidx.core.view.isVisible

import animation.setViewAlphaForChecked

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R

import ui.epoxy.BaseEpoxyHolder

import com.gardarel.js.databinding.LqProfilePhotoUploadRowBinding

class ProfilePhotoUploadModel(
    val data: ProfilePhotoRow.ProfilePhotoUploadRow,
    val onClickAction: () -> Unit
) : EpoxyModelWithHolder<ProfilePhotoUploadModel.ProfilePhotoUploadHolder>() {

    override fun bind(holder: ProfilePhotoUploadHolder) {
        holder.binding.run {
            // While an upload runs, the avatar gets only initials and the placeholder bitmap.
            // After that, updateContent also gets the current photo URL.
            if (data.isLoadingInProgress) {
                avatarView.setBitmap(data.initials, data.placeholderImage)
            } else {
                avatarView.updateContent(data.initials, data.currentPhotoUrl, data.placeholderImage)
            }

            btnCamera.setText(data.cameraButtonText)
            // The wrapper lambda calls this model's onClickAction at click time.
            btnCamera.setOnClickListener { onClickAction() }

            // The avatar's alpha follows the same loading flag as the progress bar.
            avatarView.setViewAlphaForChecked(data.isLoadingInProgress)

            // When false, isVisible sets GONE, so the bar takes up no space when nothing is
            // loading.
            progressBar.isVisible = data.isLoadingInProgress
        }
    }

    override fun getDefaultLayout(): Int = R.layout.lq_profile_photo_upload_row

    override fun createNewHolder(parent: ViewParent) = ProfilePhotoUploadHolder()

    // Only the row data takes part in equality; the click action does not.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ProfilePhotoUploadModel::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ProfilePhotoUploadModel

        return data == other.data
    }

    /**
     * This is built from the same fields as equals, so equal models always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    class ProfilePhotoUploadHolder : BaseEpoxyHolder() {
        val binding by lazy { LqProfilePhotoUploadRowBinding.bind(view) }
    }
}
