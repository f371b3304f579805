/*
 * Zero-argument callback for retry rows that makes the features view model load again.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.FeaturesViewModel

class RetryAction(
    private val viewModel: FeaturesViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadFeatures()
    }
}
