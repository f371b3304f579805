/*
 * Epoxy model for a public profile's review summary row. On bind it places the item's total review
 * count and average star rating into two string resources and writes the results into the holder's
 * two TextViews.
 */
package com.gardarel.profile.publicview.rows

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.profile.publicview.PublicProfileItem
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReviewSummaryEpoxyModel(
    private val item: PublicProfileItem.ReviewSummaryRow,
) : EpoxyModelWithHolder<ReviewSummaryEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.public_profile_review_summary

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Resources come from the bound view. Each value fills its format string's placeholder
        // through getString with format arguments.
        holder.view.resources.apply {
            holder.tvReviews.text = getString(R.string.X_reviews, item.totalReviews)
            holder.tvAvgRating.text = getString(R.string.X_avg_rating, item.avgStars)
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder() : KotlinEpoxyHolder() {
        val tvReviews: TextView by bind(R.id.tvReviews)
        val tvAvgRating: TextView by bind(R.id.tvAvgRating)
    }
}
