/*
 * Mirrors incoming LQState into the discount view model's listing data. It decides discountAllowed
 * only when no listing is held yet.
 */
package app.listings.discount

import androidx.lifecycle.Observer
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment
import com.gardarel.listings.questionnaire.isFinalScreen

internal class DetailsUpdateObserver(
  private val fragment: LQDiscountFragment
) : Observer<LQState?> {

  override fun onChanged(state: LQState?) {
    // A null state is ignored, so the view model keeps its last listing.
    state ?: return
    fragment.run {
      discountViewModel.run {
        val listing = listingData.value

        val newListingFlagValue = state.firstMonthDiscount
        val oldValue = listing?.firstMonthDiscount

        // Only the first state sets discountAllowed. Example: a first state with a null flag,
        // outside the final screen, gives true; any non-null flag gives false.
        if (listing == null) {
          discountAllowed =
            newListingFlagValue == null && !launchMode.isFinalScreen()
        }

        // A state is republished only on first arrival, a changed discount flag or changed photos;
        // changes to other fields do not reach listingLiveData.
        if (listing == null || newListingFlagValue != oldValue || state.photos != listing.photos) {
          listingLiveData.value = state
        }
      }
    }
  }
}
