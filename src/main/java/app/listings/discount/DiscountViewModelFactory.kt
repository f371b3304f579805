/*
 * Factory that builds the discount view model from the fragment's flow, resources, repository,
 * navigation helper and event tracker.
 */
package app.listings.discount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.discount.DiscountViewModel
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class DiscountViewModelFactory(
  private val fragment: LQDiscountFragment
) : ViewModelProvider.Factory {

  /**
   * A DiscountViewModel is built whatever class is requested; the cast to T is unchecked, hence
   * the suppression.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(aClass: Class<T>): T {
    fragment.run {
      return DiscountViewModel(
        launchMode = questionnaireViewModel.currentFlow,
        resources = resources,
        listingRepository = listingRepository,
        userPreferences = navigationHelper,
        eventTracker = eventTracker
      ) as T
    }
  }
}
