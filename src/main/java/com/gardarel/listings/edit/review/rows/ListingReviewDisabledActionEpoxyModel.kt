/*
 * Shows a non-interactive action row with a title and a body, both given as string resource ids
 * and resolved only when the row binds.
 */
package com.gardarel.listings.edit.review.rows

import android.view.ViewParent
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingReviewDisabledActionEpoxyModel(
    @StringRes val textResId: Int,
    @StringRes val bodyTextResId: Int
) : EpoxyModelWithHolder<ListingReviewDisabledActionEpoxyModel.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // setText with an Int treats it as a resource id, so both values must be valid string ids
        // or the lookup throws during bind.
        holder.textView.setText(textResId)
        holder.bodyTextView.setText(bodyTextResId)
    }

    override fun getDefaultLayout(): Int = R.layout.listing_review_disabled_action_row

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val textView by bind<TextView>(R.id.text)
        val bodyTextView by bind<TextView>(R.id.body)
    }
}
