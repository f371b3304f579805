/*
 * Epoxy model for one photo queued to be sent with the inquiry. It loads the photo's file into a
 * thumbnail and wires the delete icon to a SecondaryActionClickListener holding this model.
 * Equality and hash cover the selected photo, so Epoxy rebinds only when it differs.
 */
package com.gardarel.chat.dialog

import android.view.ViewParent
import app.chat.callbacks.SecondaryActionClickListener
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import databinding.SelectedPhotoItemBinding
import ui.epoxy.BaseEpoxyHolder

class SelectedPhotoModel(
    val item: ChatDialogViewModel.SelectedPhoto
) : EpoxyModelWithHolder<SelectedPhotoModel.SelectedPhotoHolder>() {

    override fun bind(holder: SelectedPhotoHolder) {

        
        with(holder.binding) {

            imgThumb.load(item.file)

            imgDelete.setOnClickListener(SecondaryActionClickListener(this@SelectedPhotoModel))
        }
    }

    override fun getDefaultLayout(): Int = R.layout.selected_photo_item

    /**
     * Each photo takes one span whatever the grid's span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = 1

    override fun createNewHolder(parent: ViewParent) = SelectedPhotoHolder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SelectedPhotoModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class SelectedPhotoHolder : BaseEpoxyHolder() {
        /**
         * Bound lazily on first access from bind, reusing the holder's view.
         */
        val binding by lazy {
            SelectedPhotoItemBinding.bind(view)
        }
    }
}
