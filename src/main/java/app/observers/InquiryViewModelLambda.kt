/*
 * Makes a SpaceAvailabilityViewModel from the stored bundle through its factory. The
 * CreationExtras argument is not used.
 */
package app.observers

import androidx.lifecycle.viewmodel.CreationExtras
import app.booking.SpaceAvailabilityViewModel
import app.links.InquiryDataBundle

class InquiryViewModelLambda(
    val factory: SpaceAvailabilityViewModel.SpaceAvailabilityViewModelFactory,
    val dataBundle: InquiryDataBundle,
) : Function1<CreationExtras, SpaceAvailabilityViewModel> {
    override fun invoke(extras: CreationExtras): SpaceAvailabilityViewModel {
        return factory.create(dataBundle)
    }
}
