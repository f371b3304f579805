/*
 * An Epoxy model that shows a ProfilePhotoUploadRow: bind loads the avatar, sets both button
 * labels and click callbacks, and reflects the loading flag. The callbacks come in through the
 * constructor, outside data. The ViewHolder builds its view binding from the holder's view the
 * first time binding is read.
 */
package com.gardarel.listings.questionnaire.profilephoto

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqProfilePhotoUploadRowBinding
import com.gardarel.utils.semiTransIfTrue
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQPPhotoUploadEpoxyHolder(
    val data: LQPPhotoRowItem.ProfilePhotoUploadRow,
    private val onCameraButtonClicked: () -> Unit,
    private val onGalleryButtonClicked: () -> Unit
) : EpoxyModelWithHolder<LQPPhotoUploadEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_profile_photo_upload_row

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.view.resources.run {
            val b = holder.binding

            // While loading, only the initials and placeholder are passed, so currentPhotoUrl is
            // not handed to the avatar until isLoadingInProgress is false.
            if (data.isLoadingInProgress) {
                b.avatarView.loadPhoto(data.initials, data.placeholderImage)
            } else {
                b.avatarView.loadPhoto(data.initials, data.currentPhotoUrl, data.placeholderImage)
            }
            b.btnCamera.setText(data.cameraButtonText)
            b.btnGallery.setText(data.galleryButtonText)

            // Listeners are set on every bind, so a recycled view replaces the previous model's
            // callbacks.
            b.btnCamera.setOnClickListener { onCameraButtonClicked() }
            b.btnGallery.setOnClickListener { onGalleryButtonClicked() }

            // One flag drives both lines: true dims the avatar and shows the progress bar, false
            // undoes both.
            b.avatarView.semiTransIfTrue(data.isLoadingInProgress)
            b.progressBar.isVisible = data.isLoadingInProgress
        }
    }

    // Only the row data takes part in model equality; click callbacks are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base model state must match too, not just the row data.
        if (!super.equals(other)) return false

        other as LQPPhotoUploadEpoxyHolder

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Hashes the same fields equals compares, keeping equal models at equal hash codes.
        result = 31 * result + data.hashCode()
        return result
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        // lazy binds once per holder, on first read, and then reuses that binding for later binds.
        val binding: LqProfilePhotoUploadRowBinding by lazy {
            LqProfilePhotoUploadRowBinding.bind(view)
        }
    }
}
