/*
 * Binds one tappable text row of the listing review list: the item supplies the text, a colour
 * resource and a callback. Epoxy builds the holder from the default layout, then calls bind.
 */
package com.gardarel.listings.edit.review.rows

import android.view.ViewParent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.edit.review.ListingReviewItem
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingReviewActionEpoxyModel(
    private val item: ListingReviewItem.ReviewActionRow
) : EpoxyModelWithHolder<ListingReviewActionEpoxyModel.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // The listener is set on the whole row view, not only the text, so a tap anywhere on the
        // row runs the action.
        holder.view.setOnClickListener { item.onClickAction() }
        holder.textView.text = item.text
        // colorRes is a resource id, resolved here against the holder's context.
        holder.textView.setTextColor(ContextCompat.getColor(holder.context, item.colorRes))
    }

    override fun getDefaultLayout(): Int = R.layout.listing_review_action_row

    override fun createNewHolder(viewParent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val textView by bind<TextView>(R.id.text)
    }
}
