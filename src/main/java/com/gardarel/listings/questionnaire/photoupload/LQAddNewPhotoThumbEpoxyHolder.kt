/*
 * Epoxy model that draws the "add new photo" tile in the photo upload grid and sends taps on its
 * image to the row's callback. Its holder builds the view binding lazily, and the model always
 * takes one grid span. Equality and hash include the row item, so Epoxy's diffing treats the model
 * as changed whenever the item changes.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqAddNewPhotoThumbBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQAddNewPhotoThumbEpoxyHolder(
    val item: PhotoUploadRow.LQAddNewPhotoThumb,
) : EpoxyModelWithHolder<LQAddNewPhotoThumbEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.lq_add_new_photo_thumb
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    /**
     * Always one span whatever the total, so in a grid of 3 spans the tile fills a third of its
     * row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 1
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val ctx = holder.view.resources
        val binding = holder.binding

        binding.imgAddNew.setOnClickListener {
            item.onAddMorePhotosClickAction.invoke()
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQAddNewPhotoThumbEpoxyHolder

        // Two models with equal superclass state count as the same only when their items are also
        // equal.
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {

        /**
         * Created from the holder's view on first access and reused on every later bind of this
         * holder.
         */
        val binding by lazy {
            LqAddNewPhotoThumbBinding.bind(view)
        }

    }
}
