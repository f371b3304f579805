/*
 * Shows one already-uploaded listing photo as a one-cell grid item. On bind it loads a placeholder
 * first, then the thumbnail from the photo's display URL, and wires delete and optional tap
 * callbacks that hand the row's photo back. It also shows the cover indicator only for the cover
 * row. The view binding is created lazily, once per holder. Because equals and hashCode include
 * the row, a changed row makes a differing model.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.view.ViewParent
import androidx.core.net.toUri
import androidx.core.view.isGone
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqUploadedListingPhotoItemBinding
import ui.epoxy.BaseEpoxyHolder

class LQUploadedPhotoEpoxyHolder(
    val item: PhotoUploadRow.LQUploadedListingPhoto
) : EpoxyModelWithHolder<LQUploadedPhotoEpoxyHolder.UploadedPhotoHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.lq_uploaded_listing_photo_item
    }

    override fun createNewHolder(parent: ViewParent): UploadedPhotoHolder {
        return UploadedPhotoHolder()
    }

    override fun bind(holder: UploadedPhotoHolder) {
        holder.also {
            it.view.resources
            // The placeholder comes from the edited file's URI when placeholderFile is set; when
            // it is null, the cached bitmap is loaded instead.
            it.binding.value.also { binding ->
                item.placeholderFile?.let { fileUrl ->
                    fileUrl.toUri()?.let { uri ->
                        binding.imgPlaceholder.load(uri)
                    }
                } ?: binding.imgPlaceholder.load(item.placeholderBitmap)
                binding.imgThumb.load(item.photo.displayUrl)
                binding.imgDelete.setOnClickListener {
                    item.onDeleteClicked.invoke(item.photo)
                }
                // The tap listener is set or cleared on every bind because holders are reused, so
                // otherwise a previous row's listener would stay active.
                binding.imgThumb.apply {
                    item.clickAction?.let {
                        isClickable = true

                        setOnClickListener { item.clickAction?.invoke(item.photo) }
                    } ?: run {
                        isClickable = false
                        setOnClickListener(null)
                    }
                }
                // The updater sets showCoverPhotoOverlay only for index 0, so only the first
                // uploaded photo shows this.
                binding.coverPhotoIndicator.isGone = !item.showCoverPhotoOverlay
            }
        }
    }

    /**
     * Takes one span whatever the total span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        // The base model's state must match as well as the row.
        if (!super.equals(other)) return false

        other as LQUploadedPhotoEpoxyHolder

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class UploadedPhotoHolder : BaseEpoxyHolder() {
        /**
         * The binding is resolved from the holder's view on first access and reused after that.
         */
        val binding = lazy { LqUploadedListingPhotoItemBinding.bind(view) }
    }
}
