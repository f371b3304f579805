/*
 * Epoxy model for one full-width row drawn with Compose, where PhotoHints gets the wrapped row's
 * showHighlightInstruction flag inside ContentContainer. The row item counts toward equality, so a
 * changed item makes the row rebind.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.view.ViewParent
import app.photos.PhotoHints
import com.gardarel.js.databinding.LqPhotoInstructionRowBinding
import app.ui.theme.ContentContainer
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class LQPhotoInstructionsEpoxyHolder(
    val item: PhotoUploadRow.LQInstructionRow
) : EpoxyModelWithHolder<LQPhotoInstructionsEpoxyHolder.PhotoInstructionsHolder>() {

    override fun getDefaultLayout() = R.layout.lq_photo_instruction_row

    /**
     * Returning totalSpanCount makes the row span the whole grid at any position or item count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun createNewHolder(parent: ViewParent) = PhotoInstructionsHolder()

    override fun bind(holder: PhotoInstructionsHolder) {
        // The Compose content is set again on every bind, so a recycled view shows the flag of the
        // current item.
        holder.binding.composeView.setContent {
            ContentContainer {
                PhotoHints(item.showHighlightInstruction)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQPhotoInstructionsEpoxyHolder

        // Comparing item lets Epoxy's diffing treat a model with a changed row as changed and bind
        // it again, and hashCode mixes in the same field so the two stay consistent.
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class PhotoInstructionsHolder : BaseEpoxyHolder() {
        /**
         * The view binding is created on first access and then reused for the life of this holder.
         */
        val binding by lazy { LqPhotoInstructionRowBinding.bind(view) }
    }

}
