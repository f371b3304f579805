/*
 * Epoxy model that shows an avatar, a full name, an average rating and a review count. Its bind
 * copies these constructor values into a view binding, which the inner holder builds from its
 * inflated view.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.LayoutHostAvatarWithReviewRatingsBinding

class AvatarWithReviewRatingEpoxyModel(
    private val imageUrl: String?,
    private val fullName: String,
    private val initials: String,
    private val averageRating: String,
    private val reviewsCount: Int
) : EpoxyModelWithHolder<AvatarWithReviewRatingEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.layout_host_avatar_with_review_ratings

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.apply {
            hostAvatar.setInitialsAndUrl(initials, imageUrl)
            nameTv.text = fullName
            ratingTv.text = averageRating
            // Review count goes through a format string resource, so the localized text decides
            // where the number goes.
            reviewCountTv.text = holder.context.getString(R.string.review_count, reviewsCount)
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        // Lazy, so the binding is built from the holder's view only when bind first reads it, and
        // is then reused on every later bind of this holder.
        val binding: LayoutHostAvatarWithReviewRatingsBinding by lazy {
            LayoutHostAvatarWithReviewRatingsBinding.bind(view)
        }
    }
}
