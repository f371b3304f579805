package app.profile.badges

import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.profile.publicview.PublicProfileRow.ReviewRow
import com.gardarel.utils.ui.avatar.AvatarView
import spans.StyledTextBuilder
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy model for [ReviewRow].
 *
 * Responsibilities:
 * - Render a single public host review
 * - Display reviewer avatar, star rating, review date
 * - Render reviewer name + comment with styled spans
 *
 * Behavior:
 * - Styles reviewer name separately from comment text
 * - Handles null comments
 */
class ReviewModel(
	val item: ReviewRow
) : EpoxyModelWithHolder<ReviewModel.ReviewHolder>() {

	/* ------------------------------------------------------------
	 * Epoxy wiring
	 * ------------------------------------------------------------ */

	override fun getDefaultLayout() = R.layout.public_profile_review

	override fun createNewHolder(parent: ViewParent) = ReviewHolder()

	override fun bind(holder: ReviewHolder) = with(holder) {

		val context = holder.context

		// ---- Avatar ----
		avatarView.setInitialsAndUrl(item.initials, item.profileUrl)

		// ---- Rating ----
		ratingBar.rating = item.stars

		// ---- Metadata ----
		tvReviewDate.text = item.timeAgo

		// ---- Styled name + comment ----
		val styledText = StyledTextBuilder(
			item.publicName,
			TextAppearanceSpan(context, R.style.NeighborAppText_TextSMBold),
			ForegroundColorSpan(context.getColor(R.color.black_dynamic))
		)
		// Name and comment join in one string, for example "Name" + " " + "Nice spot" gives "Name
		// Nice spot", with the name bold black and the comment regular gray.
		styledText.append(" ")
		// A null comment becomes empty text, leaving only the styled name followed by a space.
		styledText.appendWithSpans(
			item.comment ?: "",
			TextAppearanceSpan(context, R.style.NeighborAppText_TextSMRegular),
			ForegroundColorSpan(context.getColor(R.color.gray_70_dynamic))
		)
		// One TextView holds both parts, so the comment flows on the same line right after the
		// name.
		tvNameAndComment.text = styledText
	}

	/* ------------------------------------------------------------
	 * Holder
	 * ------------------------------------------------------------ */

	class ReviewHolder : BaseEpoxyHolder() {
		val avatarView: AvatarView by bindView(R.id.avatarView)
		val ratingBar: AppCompatRatingBar by bindView(R.id.ratingBar)
		val tvReviewDate: TextView by bindView(R.id.tvReviewDate)
		val tvNameAndComment: TextView by bindView(R.id.tvNameAndComment)
	}
}
