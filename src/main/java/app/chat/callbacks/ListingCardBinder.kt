/*
 * Fills the chat dialog's listing card from a nullable listing. A null listing hides the card and
 * leaves its old contents in place. A non-null listing shows the card as a static, non-clickable
 * summary of image, label, price and location.
 */
package app.chat.callbacks

import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.view.isVisible
import app.listing.listingLabel
import text.StyledTextBuilder
import coil.load
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.js.R
import com.gardarel.models.Listing

/**
 * Lambda that binds listing data to the listing card UI in the chat dialog.
 */
class ListingCardBinder(private val fragment: ChatDialogFragment) : (Listing?) -> Unit {
	override fun invoke(listing: Listing?) {
		with(fragment.binding.listingCard) {
			cardLayout.isVisible = listing != null
			if (listing != null) {
				chevronIcon.visibility = View.GONE
				cardLayout.isClickable = false
				imgThumb.load(listing.imageUrl)
				// This gives a bold "Inquiry: " prefix followed by the listing label in regular
				// style, each part carrying its own span.
				storageTypeText.text = StyledTextBuilder("Inquiry: ", TextAppearanceSpan(fragment.requireContext(), R.style.NeighborAppText_TextXSBold)).apply {
					append(
							listingLabel(listing, null),
							TextAppearanceSpan(fragment.requireContext(), R.style.NeighborAppText_TextSMRegular)
					)
				}
				// Price is plain concatenation, so a monthlyPrice of 120 renders "$120/mo" with no
				// number formatting.
				monthlyPriceText.text = StyledTextBuilder("$" + listing.monthlyPrice + "/mo",
						TextAppearanceSpan(fragment.requireContext(), R.style.NeighborAppText_TextXSBold))

				with(visibilityReminderTv) { isVisible = false }
				eyeOpenIcon.isVisible = false

				// Shows city and state, but the line's visibility depends on the street address
				// field instead.
				val cityState = listing.city + ", " + listing.state
				addressText.text = cityState
				// A null address gives null == false, which is false, so null and blank addresses
				// both hide the location text and its divider.
				val hasAddress = listing.address?.isBlank() == false
				addressText.isVisible = hasAddress
				divider.isVisible = hasAddress
			}
		}
	}
}
