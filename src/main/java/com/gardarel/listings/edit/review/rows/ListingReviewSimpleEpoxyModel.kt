/*
 * Renders one simple review row with Epoxy. bind copies the item's title resource, value,
 * highlight dot, placeholder color, chevron and corner background into the view binding, and wires
 * the row click to the item's action. equals and hashCode combine the base model's state with six
 * item fields, so a change to the click action alone does not make the row count as changed.
 */
package com.gardarel.listings.edit.review.rows

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.ListingReviewDetailRowBinding
import com.gardarel.listings.edit.review.ListingReviewItem
import com.gardarel.utils.toDrawable
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingReviewSimpleEpoxyModel(
    private val item: ListingReviewItem.SimpleItem
) : EpoxyModelWithHolder<ListingReviewSimpleEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.listing_review_detail_row

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val context = holder.context

        with(holder.binding) {
            detailName.text = context.getString(item.title)
            detailValue.text = item.value

            holder.view.setOnClickListener { item.onClickAction.invoke() }
            highlightedDot.isVisible = item.highlightRow
            // Placeholder values get the secondary text color and real values the primary one.
            // Both branches set a color, so a recycled view never keeps the color from its
            // previous row.
            detailValue.setTextColor(context.getColor(if (item.isPlaceholderText) R.color.colorSecondaryText else R.color.colorPrimaryText))

            chevron.isVisible = item.canEdit
            container.background = item.cornerConfiguration.backgroundRes.toDrawable(context)
        }
    }

    override fun createNewHolder(viewParent: ViewParent): ViewHolder = ViewHolder()

    // Only the displayed title, value, edit state, corners, highlight and placeholder state decide
    // whether the row changed
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base model's own equality is checked first, so models with different Epoxy state
        // differ even when their items match.
        if (!super.equals(other)) return false

        other as ListingReviewSimpleEpoxyModel

        if (item.title != other.item.title) return false
        if (item.value != other.item.value) return false
        if (item.canEdit != other.item.canEdit) return false
        if (item.cornerConfiguration != other.item.cornerConfiguration) return false
        if (item.highlightRow != other.item.highlightRow) return false
        if (item.isPlaceholderText != other.item.isPlaceholderText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // title is the Int string resource id passed to getString, so it is added as is; for
        // example, result 7 and title 100 give 317.
        result = 31 * result + item.title
        result = 31 * result + item.value.hashCode()
        result = 31 * result + item.canEdit.hashCode()
        result = 31 * result + item.cornerConfiguration.hashCode()
        result = 31 * result + item.highlightRow.hashCode()
        result = 31 * result + item.isPlaceholderText.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        /**
         * Lazy, so the binding is created on first use in bind and then reused for the holder's
         * lifetime.
         */
        val binding: ListingReviewDetailRowBinding by lazy { ListingReviewDetailRowBinding.bind(view) }
    }
}
