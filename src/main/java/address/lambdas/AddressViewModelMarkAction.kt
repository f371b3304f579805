/*
 * Handles the search address press by logging the event and then setting the view model's
 * apartment flag to true.
 */
package address.lambdas

import app.analytics.events.PressEvent
import com.gardarel.listings.questionnaire.address.AddressViewModel

class AddressViewModelMarkAction(
    private val viewModel: AddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.logger.trackEventWithOptions(PressEvent.SearchAddress, false)
        viewModel.apartmentFlag.value = true
    }
}
