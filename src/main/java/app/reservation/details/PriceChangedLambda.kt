/*
 * When given a Listing, asks the view model to show the price-changed prompt along with that
 * listing.
 */
package app.reservation.details

import com.gardarel.js.R
import com.gardarel.listings.reservation.details.ReservationInfoFragment
import com.gardarel.models.Listing

class PriceChangedLambda(
    private val fragment: ReservationInfoFragment,
) : (Listing) -> Unit {
    override fun invoke(listing: Listing) {
        fragment.viewModel.launchMessage(fragment.getString(R.string.just_changed_price_would_you_like_to_reserve_again), listing)
    }
}
