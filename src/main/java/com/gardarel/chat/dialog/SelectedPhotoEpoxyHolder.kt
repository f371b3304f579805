/*
 * Epoxy model for one thumbnail of a photo chosen in the dialog. bind loads the photo's file into
 * the image and routes the delete icon to the item's callback. Equality and hash add the item to
 * the base model state, so a changed item makes Epoxy rebind. The binding is created lazily from
 * the holder's view.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.chat.R
import com.gardarel.chat.databinding.SelectedPhotoItemBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class SelectedPhotoEpoxyHolder(private val item: ChatDialogPresenter.SelectedPhotoItem) :
    EpoxyModelWithHolder<SelectedPhotoEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val resources = holder.view.resources
        with(holder.binding) {
            imgThumb.load(item.photo.file)

            imgDelete.setOnClickListener {
                // The callback receives the same photo object this item holds, not an index or id.
                item.deleteClickAction(item.photo)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SelectedPhotoEpoxyHolder

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.selected_photo_item

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { SelectedPhotoItemBinding.bind(view) }
    }
}
