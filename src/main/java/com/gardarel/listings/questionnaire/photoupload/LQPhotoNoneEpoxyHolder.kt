/*
 * Epoxy model for a full-width row built from the lq_photo_upload_none_added layout. Its
 * add-photos button gets a DismissClickListener built with this model, and equality includes the
 * wrapped row item, as in the instruction row model.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.view.ViewParent
import app.photos.DismissClickListener
import com.gardarel.js.databinding.LqPhotoUploadNoneAddedBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class LQPhotoNoneEpoxyHolder(
    val item: PhotoUploadRow.LQPhotoNoneRow
) : EpoxyModelWithHolder<LQPhotoNoneEpoxyHolder.NoPhotosHolder>() {

    override fun getDefaultLayout() = R.layout.lq_photo_upload_none_added

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun createNewHolder(parent: ViewParent) = NoPhotosHolder()

    override fun bind(holder: NoPhotosHolder) {
        holder.view.resources
        // A new listener is attached on each bind, replacing any listener left from an earlier
        // model on a recycled view.
        holder.binding.addPhotosButton.setOnClickListener(DismissClickListener(this))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQPhotoNoneEpoxyHolder

        // Two models are equal only when their base model fields and their items both match.
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class NoPhotosHolder : BaseEpoxyHolder() {
        /**
         * The binding is made lazily from the holder's view and kept afterwards.
         */
        val binding by lazy { LqPhotoUploadNoneAddedBinding.bind(view) }
    }

}
