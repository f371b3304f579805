/*
 * Copies pricing fields from each non-null bundle's state into the questionnaire's local draft,
 * writing only when a compared field differs. Draft-storage states sync the smart-price flag and
 * spot types. Other states sync the flag, monthly price and minimum smart price, then update
 * variations.
 */
package app.listing.pricing

import com.gardarel.listings.questionnaire.price.LQPriceFragment
import com.gardarel.repositories.network.listing.LQDataBundle
import app.dialog.ListingPriceMetadataUpdater

class PriceLqStateObserver(private val fragment: LQPriceFragment) : Function1<LQDataBundle?, Unit> {

	override fun invoke(bundle: LQDataBundle?) {
		if (bundle != null) {
			val questionnaireViewModel = fragment.questionnaireViewModel
			val lqState = bundle.lqState
			val current = questionnaireViewModel.localDraft.value
			val isMultiListing = lqState.isDraftStorageType
			val mutableLqState = questionnaireViewModel.localDraftLiveData
			// Draft-storage states compare and copy only these two fields and leave the prices in
			// the draft untouched.
			if (isMultiListing) {
				if (current?.smartPriceEnabled != lqState.smartPriceEnabled ||
					current?.spotTypes != lqState.spotTypes
				) {
					mutableLqState.value = (
						current?.copy(
							smartPriceEnabled = lqState.smartPriceEnabled,
							spotTypes = lqState.spotTypes,
						)
					)
				}
			} else if (current?.smartPriceEnabled != lqState.smartPriceEnabled ||
				current?.monthlyPriceDollars != lqState.monthlyPriceDollars ||
				current?.minimumSmartPriceDollars != lqState.minimumSmartPriceDollars
			) {
				mutableLqState.value = (
					current?.copy(
						monthlyPriceDollars = lqState.monthlyPriceDollars,
						smartPriceEnabled = lqState.smartPriceEnabled,
						minimumSmartPriceDollars = lqState.minimumSmartPriceDollars,
					)
				)
				// Runs only after a non-draft-storage change, passing the new state to the
				// variations updater.
				questionnaireViewModel.updateVariations(ListingPriceMetadataUpdater(lqState))
			}
		}
	}
}
