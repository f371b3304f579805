/*
 * This Epoxy model draws the upload-failure row and sends taps on its retry button to the row's
 * retryAction. Epoxy first builds the holder with createNewHolder and then calls bind. The holder
 * creates its view binding lazily, on first access after the view is attached.
 */
package com.gardarel.listings.questionnaire.profilephoto

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R

import app.ui.setOnDebouncedClickListener

import ui.epoxy.BaseEpoxyHolder

import com.gardarel.js.databinding.RowErrorProfilePhotoUploadFailureBinding

class ProfilePhotoUploadFailureModel(val data: ProfilePhotoRow.UploadFailureRow) :
    EpoxyModelWithHolder<ProfilePhotoUploadFailureModel.ProfilePhotoUploadFailureHolder>() {

    override fun bind(holder: ProfilePhotoUploadFailureHolder) {
        val context = holder.view.resources
        holder.binding.run {
            // The row's retryAction lambda is passed straight in as the listener, so each rebind
            // replaces the previous one.
            btnRetry.setOnDebouncedClickListener(
                data.retryAction
            )
        }
    }

    override fun getDefaultLayout() = R.layout.row_error_profile_photo_upload_failure

    override fun createNewHolder(parent: ViewParent) = ProfilePhotoUploadFailureHolder()

    /**
     * Models are equal only if they are the exact same class, pass the Epoxy base check and hold
     * equal rows. The row holds nothing but a lambda, so a new lambda instance makes the models
     * unequal and Epoxy rebinds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ProfilePhotoUploadFailureModel::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ProfilePhotoUploadFailureModel

        return data == other.data
    }

    /**
     * This matches equals by mixing the base hash with the row's hash: a base of 7 and a data hash
     * of 2 give 31*7+2 = 219.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    class ProfilePhotoUploadFailureHolder : BaseEpoxyHolder() {
        /**
         * Created on first use, so it must not be read before Epoxy attaches the view.
         */
        val binding by lazy { RowErrorProfilePhotoUploadFailureBinding.bind(view) }
    }
}
