/*
 * Builds a PriceViewModel from the fragment's questionnaire flow, localization, resources,
 * repositories, analytics, navigator and resource provider. It ignores the requested class and
 * casts the result to T.
 */
package app.listing.pricing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.price.LQPriceFragment

class PriceViewModelFactory(private val fragment: LQPriceFragment) : ViewModelProvider.Factory {

	override fun <T : ViewModel> create(aClass: Class<T>): T =
		PriceViewModel(
			fragment.questionnaireViewModel.currentFlow,
			fragment.localization,
			fragment.resources,
			fragment.listingRepository,
			fragment.userRepository,
			fragment.analyticsTracker,
			fragment.navigator,
			fragment.resourceProvider
		) as T
}
