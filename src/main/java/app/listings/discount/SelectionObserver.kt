package app.listings.discount

import androidx.lifecycle.Observer
import app.listing.repository.LQState
import app.questionnaire.RentalDetailItem
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class SelectionObserver(
  private val fragment: LQDiscountFragment
) : Observer<LQState?> {

  override fun onChanged(state: LQState?) {
    // Null states are ignored entirely.
    if (state != null) {
      fragment.run {
        questionnaireViewModel.run {
          val activeListing = currentListing.value
          // Only a changed discount flag updates the listing and remaps variations; with no
          // listing loaded, the copy stores null.
          if (activeListing?.firstMonthDiscount != state.firstMonthDiscount) {
            currentListingLiveData.value = activeListing?.copy(
              firstMonthDiscount = state.firstMonthDiscount
            )
            mapVariations(RentalDetailItem(state))
          }
        }
      }
    }
  }
}
