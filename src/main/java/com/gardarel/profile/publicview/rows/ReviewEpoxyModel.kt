/*
 * Renders one review row with an avatar built from initials and a profile URL, a star rating and a
 * relative date. One text view shows the reviewer's name and comment in different styles. bind
 * builds that text with Spanny: a text appearance and colour for the name, a plain space, then a
 * different appearance and colour for the comment.
 */
package com.gardarel.profile.publicview.rows

import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.binaryfork.spanny.Spanny
import com.gardarel.profile.R
import com.gardarel.profile.publicview.PublicProfileItem
import com.gardarel.utils.ui.avatar.AvatarView
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReviewEpoxyModel(private val item: PublicProfileItem.ReviewRow) :
    EpoxyModelWithHolder<ReviewEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        // The context resolves the text appearance styles and the colours used in the spans below.
        val context = holder.context
        holder.avatarView.setInitialsAndUrl(item.initials, item.profileUrl)

        // RatingBar takes a float rating, so the stars are converted; 4 becomes 4.0.
        holder.ratingBar.rating = item.stars.toFloat()
        holder.tvReviewDate.text = item.timeAgo

        // Each Spanny call applies its spans only to its own text. The name's style stops at the
        // name, and the separating space carries no span.
        val comment = Spanny(item.publicName, TextAppearanceSpan(
            context, R.style.NeighborAppText_Subhead3
        ), ForegroundColorSpan(
            context.getColor(R.color.black_dynamic)
        ))
            .append(" ")
            .append(
                item.comment, TextAppearanceSpan(
                    context, R.style.NeighborAppText_Body3
                ), ForegroundColorSpan(
                    context.getColor(R.color.gray_70_dynamic)
                )
            )

        // Name and comment share one TextView, so the comment follows the name directly in the
        // same text flow.
        holder.tvNameAndComment.text = comment
    }

    override fun getDefaultLayout(): Int {
        return R.layout.public_profile_review
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val avatarView: AvatarView by bind(R.id.avatarView)
        val ratingBar: AppCompatRatingBar by bind(R.id.ratingBar)
        val tvReviewDate: TextView by bind(R.id.tvReviewDate)
        val tvNameAndComment: TextView by bind(R.id.tvNameAndComment)
    }
}
