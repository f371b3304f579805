/*
 * Ignores the toggled value and always calls the questionnaire view model's save-and-exit handler.
 */
package app.listing.pricing

import com.gardarel.listings.questionnaire.price.LQPriceFragment

class MeltaFenToggleObserver(private val fragment: LQPriceFragment) :
	Function1<Boolean, Unit> {

	override fun invoke(enabled: Boolean) {
		fragment.questionnaireViewModel.onSaveAndExitClicked()
	}
}
