/*
 * Renders the card offering to reactivate a listing; only its button, not the whole card, is wired
 * to the item's action, which runs on each tap.
 */
package com.gardarel.listings.edit.review.rows

import android.view.ViewParent
import android.widget.Button
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.edit.review.ListingReviewItem
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingReviewReactivateEpoxyModel(
    private val item: ListingReviewItem.ReactivateListingCard,
) : EpoxyModelWithHolder<ListingReviewReactivateEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_reactivate_item

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.view.resources

        // Rebinding a recycled holder replaces the previous listener, so the button calls the
        // action of the model bound last.
        holder.btnReactivate.setOnClickListener {
            item.onClickAction.invoke()
        }
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val btnReactivate by bind<Button>(R.id.btnReactivate)
    }
}
