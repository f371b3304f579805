package address.lambdas

import app.analytics.events.AnalyticsEvent2
import com.gardarel.listings.questionnaire.address.AddressViewModel

class AddressViewModelMarkAction(
    private val viewModel: AddressViewModel
) : () -> Unit {
    override fun invoke() {
        // The search event is tracked first, then only apartmentFlag is set.
        viewModel.logger.trackEventWithOptions(AnalyticsEvent2.SearchAddress, false)
        viewModel.apartmentFlag.value = true
    }
}
