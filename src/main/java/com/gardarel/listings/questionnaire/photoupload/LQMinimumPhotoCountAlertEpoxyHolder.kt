/*
 * Epoxy model for an alert that tells the user how many more photos are needed and lets them close
 * it. Binding fills the header with a plural string built from the row's count and wires the close
 * button to the row's dismiss callback. The alert takes the full grid width, and equality and hash
 * include the row item so Epoxy rebinds it when the count or callback changes.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.MinimumPhotoUploadCountAlertBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

internal class LQMinimumPhotoCountAlertEpoxyHolder(
    private val item: PhotoUploadRow.LQMinimumPhotoAlertRow,
) : EpoxyModelWithHolder<LQMinimumPhotoCountAlertEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.minimum_photo_upload_count_alert
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    /**
     * Returns every available span, so in a 3-span grid the alert covers all 3 and sits on a row
     * of its own.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val ctx = holder.view.resources
        val binding = holder.binding

        // Setup header:
        val text =
            ctx.getQuantityString(
                R.plurals.looks_like_you_only_x_photo,
                item.numberOfPhotosNeeded,
                item.numberOfPhotosNeeded,
            )
        // The count goes in twice: once to pick the plural form and once as the format argument,
        // so in English a count of 1 takes the singular form and 2 the plural, each showing the
        // number.
        binding.tvHeader.text = text

        // Close click: the view model builds the list again without the alert.
        binding.btnClose.setOnClickListener {
            item.onDismiss()
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQMinimumPhotoCountAlertEpoxyHolder

        // Two alert models are equal only when their rows are equal, so a new count yields a
        // different model.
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
         * Bound from the holder's view on first access and reused for later binds.
         */
        val binding by lazy {
            MinimumPhotoUploadCountAlertBinding.bind(view)
        }

    }
}
