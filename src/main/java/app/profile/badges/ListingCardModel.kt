package app.profile.badges

import android.view.ViewParent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.binding3.ComposeViewBinding
import app.listing4.ListingCardStyle
import app.listing4.ListingItemCard
import app.ui.theme.ContentContainer
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.profile.publicview.PublicProfileRow.ListingCardRow
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy model for [ListingCardRow].
 *
 * Responsibilities:
 * - Render a single listing card inside public profile screens
 * - Delegate card rendering to the shared [ListingItemCard] composable
 * - Apply reserved / highlighted visual styling via [ListingCardStyle]
 *
 * Behavior:
 * - Uses Jetpack Compose internally via [ComposeView]
 */
class ListingCardModel(
	val item: ListingCardRow
) : EpoxyModelWithHolder<ListingCardModel.ListingCardHolder>() {

	/* ------------------------------------------------------------
	 * Epoxy wiring
	 * ------------------------------------------------------------ */

	override fun getDefaultLayout() = R.layout.public_profile_listing_card_model

	override fun createNewHolder(parent: ViewParent) = ListingCardHolder()

	override fun bind(holder: ListingCardHolder) = with(holder) {

		val resources = holder.itemView.resources

		// setContent replaces the previous composition, so a reused holder renders only the
		// current row's card.
		binding.composeView.setContent {
			ContentContainer {
				// The outer 8dp bottom padding spaces stacked cards; PaddingValues(8dp) goes to
				// the card itself.
				ListingItemCard(
					item = item.cardData,

					// Apply visual treatment based on reserved status
					style = if (item.isReserved)
						ListingCardStyle.Highlighted
					else
						ListingCardStyle.Plain,

					// Maintain consistent spacing in lists
					modifier = Modifier.padding(bottom = 8.dp),

					padding = PaddingValues(8.dp)
				)

			}
		}
	}

	/* ------------------------------------------------------------
	 * Holder
	 * ------------------------------------------------------------ */

	class ListingCardHolder : BaseEpoxyHolder() {

		/**
		 * Binding around the root [ComposeView] used to host the Compose UI.
		 */
		val binding by lazy {
			// The layout's root view must be a ComposeView or this cast throws. Being lazy, the
			// cast runs on first access in bind, not when the holder is created.
			val view = itemView as ComposeView
			ComposeViewBinding(view, view)
		}
	}
}
