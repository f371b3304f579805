/*
 * Handles a tap on the terms-of-service acceptance control. It computes the opposite of the
 * current acceptance, picks a terms document, and starts the view model's additionalTosCheck for
 * that document and the listing in viewModelScope. The tosAccepted value itself is not written
 * here. additionalTosAcceptance is set to Loading before the coroutine starts, and that value
 * guards against overlapping requests.
 */
package app.checkout.di

import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel
import com.gardarel.models.UserOrganization
import com.gardarel.repositories.network.user.LocationTosData
import app.review.Loading
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public final class SubmitTosAcceptanceAction(
    private final val `$viewModel`: RentalPaymentsViewModel,
) : () -> Unit {
    override fun invoke() {
        val viewModel = `$viewModel`

        // An unset acceptance counts as false, so null or false yields true and true yields false.
        val newAcceptance: Boolean = !(viewModel.tosAccepted.value ?: false)
        val checkoutState = viewModel.checkoutState
        val locationTosData: LocationTosData? = checkoutState.value?.locationTosData
        val hostOrganization: UserOrganization? = checkoutState.value?.hostOrganization
        // The location's terms win over the host organization's.
        val tosDocuments = if (locationTosData?.tosLink != null) {
            // The conflict document comes from the same source as the link and may be null even
            // when the link is not.
            Pair(
                    locationTosData.tosLink,
                    locationTosData.tosConflictDoc
            )
        } else if (hostOrganization?.tosLink != null) {
            Pair(
                    hostOrganization.tosLink,
                    hostOrganization.tosConflictDoc
            )
        } else {
            // With neither link present, both values are null and the check below is skipped.
            Pair(null, null)
        }
        val tosLink: String? = tosDocuments.first
        val tosConflictDoc: String? = tosDocuments.second

        val listingId: Int? = checkoutState.value?.listing?.id
        val additionalTosAcceptance = viewModel.additionalTosAcceptance
        // While a request is in flight, repeated taps do nothing. A missing link or listing id
        // also skips the request without any change of state.
        if (additionalTosAcceptance.value !is Loading<*> && tosLink != null && listingId != null) {
            // This is set synchronously before launch, so a second tap that arrives before the
            // coroutine runs already sees Loading.
            additionalTosAcceptance.value = Loading()
            viewModel.viewModelScope.launch {
                viewModel.additionalTosCheck(tosLink, tosConflictDoc, listingId, newAcceptance)
            }
        }
    }
}
