/*
 * Shows one locally selected photo that is still waiting for upload, is uploading, or has failed
 * to upload. It displays the photo's bitmap and shows a loading view while the upload is in
 * progress. The retry icon and delete button appear only after a failure, and both pass the same
 * YetToUploadPhoto back to the row's callbacks. As with the uploaded-photo model, equals and
 * hashCode include the row, and each item takes one grid cell.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.view.ViewParent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqYetToUploadListingPhotoItemBinding
import ui.epoxy.BaseEpoxyHolder

class LQYetToUploadPhotoEpoxyHolder(val item: PhotoUploadRow.LQYetToUploadPhoto) :
    EpoxyModelWithHolder<LQYetToUploadPhotoEpoxyHolder.YetToUploadPhotoHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.lq_yet_to_upload_listing_photo_item
    }

    override fun createNewHolder(parent: ViewParent): YetToUploadPhotoHolder {
        return YetToUploadPhotoHolder()
    }

    override fun bind(holder: YetToUploadPhotoHolder) {
        holder.also {
            it.view.resources
            it.binding.value.also { binding ->
                val photoItem = item.photoItem
                binding.imgThumb.load(photoItem.bitmap)
                binding.imgDelete.setOnClickListener {
                    item.onDeleteClicked.invoke(item.photoItem)
                }

                // Visibility is assigned both ways on every bind, so a reused holder does not keep
                // the previous photo's state.
                binding.loadingView.apply {
                    isVisible = photoItem.loadingInProgress
                }
                binding.retryIcon.apply {
                    isVisible = photoItem.uploadFailed
                }
                // Delete is shown only when the upload failed, so a pending or uploading photo
                // cannot be removed from here.
                binding.imgDelete.isGone = !photoItem.uploadFailed

                // This listener is always attached, but the icon can be tapped only while it is
                // visible, which is after a failure.
                binding.retryIcon.setOnClickListener {
                    item.onRetryClicked.invoke(item.photoItem)
                }
            }
        }
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        if (!super.equals(other)) return false

        other as LQYetToUploadPhotoEpoxyHolder

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class YetToUploadPhotoHolder : BaseEpoxyHolder() {
        /**
         * The binding is created once from the holder's view on first use.
         */
        val binding = lazy { LqYetToUploadListingPhotoItemBinding.bind(view) }
    }
}
