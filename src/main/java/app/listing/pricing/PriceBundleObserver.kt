/*
 * Handles each price bundle from the view model. While bundleLive has no value yet, it seeds
 * optedIn, publishes the bundle and fills the smart and fixed prices. Otherwise the bundle is
 * republished only if the smart-price flag, monthly price or minimum smart price changed. Every
 * call reruns initOptIn and starts a PricingLoader load.
 */
package app.listing.pricing

import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.price.LQPriceFragment
import com.gardarel.repositories.network.listing.LQDataBundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PriceBundleObserver(private val fragment: LQPriceFragment) :
	Function1<LQDataBundle?, Unit> {

	override fun invoke(value: LQDataBundle?) {
		val vm = fragment.priceViewModel
		val bundle = value!!
		// Read before mutableBundle is written, so the fill step below still sees the state from
		// before the update.
		val loadedBundle = vm.bundleLive.value == null
		if (null == vm.bundleLive.value)
			vm.optedIn = bundle.lqState.smartPriceEnabled
		if (vm.bundleLive.value == null && vm.launchMode.isFinalScreen()) {
			// the result of this comparison is not used
			bundle.lqState.smartPriceEnabled == true
		}

		val lastBundle = vm.bundleLive.value
		if (lastBundle == null) {
			vm.mutableBundle.value = bundle
		} else if (
			bundle.lqState.smartPriceEnabled != lastBundle.lqState.smartPriceEnabled ||
			bundle.lqState.monthlyPriceDollars != lastBundle.lqState.monthlyPriceDollars ||
			bundle.lqState.minimumSmartPriceDollars != lastBundle.lqState.minimumSmartPriceDollars
		) {
			vm.mutableBundle.value = bundle
		}
		vm.initOptIn(bundle.lqState)

		if (loadedBundle) {
			vm.fillSmartPrices(bundle.lqState)
			vm.fillFixedPrices(bundle.lqState)
		}
		// Launched in viewModelScope on ioDispatcher for every bundle, whether it changed or not.
		vm.viewModelScope.launch(vm.ioDispatcher) { PricingLoader(vm).load() }
	}
}
