/*
 * Epoxy model that fills two text views from a ReviewSummaryRow: the total review count and the
 * average star rating, each formatted through a string resource.
 */
package app.profile.badges

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.profile.publicview.PublicProfileRow.ReviewSummaryRow
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy model for [ReviewSummaryRow].
 *
 * Displays a compact “reviews + average rating” summary.
 *
 * No actionable behavior (no click listeners).
 */
class ReviewSummaryModel(
	val item: ReviewSummaryRow
) : EpoxyModelWithHolder<ReviewSummaryModel.ReviewSummaryHolder>() {

	/* ------------------------------------------------------------
	 * Epoxy wiring
	 * ------------------------------------------------------------ */

	override fun getDefaultLayout() = R.layout.public_profile_review_summary

	override fun createNewHolder(parent: ViewParent) = ReviewSummaryHolder()

	override fun bind(holder: ReviewSummaryHolder) = with(holder) {
		// Strings are resolved through the item view's resources, so they use that view's locale
		// and configuration.
		val res = holder.itemView.resources

		// getString substitutes totalReviews into the X_reviews format string, so that placeholder
		// must accept its type.
		tvReviews.text = res.getString(
			R.string.X_reviews, item.totalReviews
		)

		// avgStars is passed as it is; any rounding or number of decimals comes only from the
		// X_avg_rating format.
		tvAvgRating.text = res.getString(
			R.string.X_avg_rating, item.avgStars
		)
	}

	/* ------------------------------------------------------------
	 * Holder
	 * ------------------------------------------------------------ */

	class ReviewSummaryHolder : BaseEpoxyHolder() {
		val tvReviews: TextView by bindView(R.id.tvReviews)
		val tvAvgRating: TextView by bindView(R.id.tvAvgRating)
	}
}
