/*
 * Handles the auto-detect address press by logging the event, refreshing the items, and then
 * setting the commercial and loading flags to true.
 */
package address.lambdas

import app.analytics.events.PressEvent
import com.gardarel.listings.questionnaire.address.AddressViewModel

class AddressViewModelEnableAction(
    private val viewModel: AddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.logger.trackEventWithOptions(PressEvent.AutoDetectAddress, false)
        viewModel.refreshItems(true)
        viewModel.commercialFlag.value = true
        viewModel.loadingFlag.value = true
    }
}
