/*
 * Renders the rental payment checkout screen in Compose from the fragment's summary and checkout
 * view models. Each call observes four LiveData streams as state, so any new emission recomposes
 * the screen. The summary screen state chooses the full payment screen, a loading container or an
 * error retry view. The checkout streams supply the dialog summary, the polling flag and the
 * prorated totals that go into the full screen.
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import app.billing.ProratedTotalDetailsState
import app.button.ErrorMessages.ErrorRetryView
import app.button.RatingContainer
import app.pricing.COSummaryDialogInfo
import app.review.ErrorResource
import app.review.Loading
import app.review.Success

/**
 * composeView is used only for its resources when the prorated totals are built.
 */
class CheckoutContentRenderer(
    private val fragment: COPaymentFragment,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        val value =
            fragment.summaryViewModel.screenState.observeAsState().value
        val value2 = fragment.checkoutViewModel.uiState.observeAsState().value
        val checkoutResource = fragment.checkoutViewModel.reservationResult.observeAsState().value
        val result =
            fragment.checkoutViewModel.summaryResult.observeAsState()
        val checkoutResult =
            result.value
        val reservationReceipt = value?.data?.reservationReceipt
        // Pair the loaded listing info with the current reservation receipt when both are available
        val summaryResult = if (checkoutResult is Success<*> && reservationReceipt != null) {
            Success(
                COSummaryDialogInfo(
                    (checkoutResult.data as COSummaryDialogInfo).listingInfo,
                    reservationReceipt
                )
            )
        } else {
            // Any other result, such as Loading, an error or a missing receipt, passes through
            // unchanged.
            checkoutResult
        }
        // This is true only while the reservation request is Loading.
        val startPolling = checkoutResource is Loading<*>
        // A screen state of any other type renders nothing.
        if (value is Success<*>) {
            val data = value.data as RentalPaymentsViewModel.ScreenState
            // This is null until the checkout UI state emits, and the screen then gets no prorated
            // totals.
            val buildReservationSummary: ProratedTotalDetailsState? = value2?.buildReservationSummary(
                composeView.resources,
                data.reservationReceipt.salesTaxLoading,
                data.salesTaxQuote
            )
            RentalPaymentsScreen(
                data,
                summaryResult,
                buildReservationSummary, startPolling
            )
        } else if ((value is Loading<*>) || value == null) {
            // Shown both before the first emission, when the value is null, and while loading.
            RatingContainer()
        } else if (value is ErrorResource<*>) {
            // A null error message is shown as an empty string.
            ErrorRetryView(
                value.message.orEmpty()
            )
        }
    }
}
