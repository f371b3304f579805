/*
 * Compose checkout screen that draws every step of the rental payment form inside a modal bottom
 * sheet. It reads everything from a RentalPaymentsViewModel.ScreenState, including the click
 * callbacks. The content runs from top to bottom: heading, optional request details, the price
 * breakdown, the cancellation policy, optional ToS blocks, the applied payment method, the
 * secondary contact form and the submit button. The price breakdown's info links receive handler
 * objects built around the sheet's showBottomSheet callback, so tapping one opens the sheet.
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.ProratedTotalDetailsState
import com.gardarel.js.R
import app.button.TosAgreementSection
import app.button.drawButton
import app.ui.theme.ActionButtonData
import app.ui.theme.AppTypography
import theme.headingTextColor
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray60
import app.pricing.COSummaryDialogInfo
import pricing.priceBreakdownContent
import pricing.showModalBottomSheet
import regions.stateNames
import requestflow.RequestDetails
import app.review.Resource
import app.compose3.VerticalSpacer

/**
 * Sample SecondaryContactFormState with placeholder contact fields, General state mode, no error
 * flag and an enabled Add button. Its state options are the values of stateNames(), and all eight
 * callbacks are no-ops.
 */
private val defaultSecondaryContactFormState = RentalPaymentsViewModel.SecondaryContactFormState(
    "John",
    "Doe",
    "123 Main St",
    "San Francisco",
    "California",
    "94105",
    "123-456-7890",
    "sample@mail.example",
    RentalPaymentsViewModel.StateUiMode.General,
    false,
    ActionButtonData(
        text = "Add",
        isSimplified = false,
        isEnabled = true,
        iconRes = R.drawable.ic_plus_circle,
        onClick = {}
    ),
    stateNames().map { it.value },
    { },
    { },
    { },
    { },
    { },
    { },
    { },
    { }
)

/**
 * onSubmit and onBack go straight to showModalBottomSheet. onProratedTotal reaches
 * PaymentMethodSection only, as its enabled flag.
 */
@Composable
fun RentalPaymentsScreen(
    state: RentalPaymentsViewModel.ScreenState,
    onSubmit: Resource<COSummaryDialogInfo>?,
    onBack: ProratedTotalDetailsState?,
    onProratedTotal: Boolean,
) {
    // True only when the request is neither pre-approved nor QMI, for example false when
    // isPreApproved is true. It is used only for RequestDetails' notification prompt.
    val isEnabled = !state.isPreApproved && !state.isQMI

    // The content lambda receives showBottomSheet, which the info-link handlers below wrap.
    showModalBottomSheet(
        onSubmit,
        onBack
    ) { showBottomSheet ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
        ) {
            VerticalSpacer(8.dp)

            Text(
                text = stringResource(R.string.complete_your_request),
                color = MaterialTheme.colors.Black,
                style = AppTypography.headlineMedium
            )

            VerticalSpacer(16.dp)

            // Request details and their trailing divider appear only while the state is
            // processing.
            if (state.isProcessing) {
                RequestDetails(askNotification = isEnabled)

                VerticalSpacer(8.dp)

                Divider()

                VerticalSpacer(16.dp)
            }

            Text(
                text = stringResource(R.string.summary),
                color = MaterialTheme.colors.headingTextColor,
                style = AppTypography.titleLarge
            )

            VerticalSpacer(12.dp)

            // Each handler is remembered with showBottomSheet as its key. The same instance is
            // reused across recompositions and is rebuilt only when that callback changes.
            priceBreakdownContent(
                reservationReceipt = state.reservationReceipt,
                onServiceFee = remember(showBottomSheet) { ServiceFeeClickAction(showBottomSheet) },
                onHowPaymentsWork = remember(showBottomSheet) { HowPaymentsWorkClickAction(showBottomSheet) },
                onProratedTotal = remember(showBottomSheet) { ProratedTotalClick(showBottomSheet) },
                onSalesTax = remember(showBottomSheet) { SalesTaxInfoClick(showBottomSheet) },
                onPriceBreakdown = remember(showBottomSheet) { PriceBreakdownClick(showBottomSheet) }
            )

            //  Spacer between Price Breakdown Content and Policies
            VerticalSpacer(16.dp)

            // Show Policies as per Pre-Approved or non-Pre-Approved or is Quality Match Within
            FreeCancellationLabel(
                isPreApproved = state.isPreApproved,
                isQualityMatchWithin = state.isQMI
            )

            // Spacer between Policies and ToS Section
            VerticalSpacer(12.dp)

            // The checkbox state and the link callbacks all come from the screen state. The
            // trailing spacer is added only together with the section.
            if (state.askToS) {
                TosAgreementSection(
                    agreed = state.tosBoxChecked,
                    tosBoxClicked = state.tosBoxClicked,
                    tosLinkClicked = state.tosLinkClicked,
                    privacyPolicyLinkClicked = state.privacyPolicyLinkClicked,
                    padding = 28.sp
                )

                //  Spacer between ToS SEction and Divider/Payment method Section
                VerticalSpacer(12.dp)
            }

            // additionalTos status:
            when (val additionalTosStatus = state.additionalTosStatus) {
                is RentalPaymentsViewModel.AdditionalTosStatus.TosRequired -> {
                    // Only TosRequired draws anything. Every other status adds neither the section
                    // nor its spacer.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        AdditionalTosSection(additionalTosStatus)
                    }
                    VerticalSpacer(12.dp)
                }
                else -> {/*NO OP*/}
            }

            // Dividers bracket the payment method row above and below.
            Divider()

            // Payment Method Section
            PaymentMethodRow(
                paymentMethodToShow = state.appliedPaymentMethod,
                actionButtonClick = state.paymentMethodActionButtonClick
            )

            Divider()

            VerticalSpacer(12.dp)

            SecondaryContactSection(secondaryContactFormState = state.secondaryContactFormState)

            VerticalSpacer(12.dp)

            // The prorated-total flag controls the submit area: it shows the Google Pay divider
            // and blocks the regular button.
            PaymentMethodSection(screenState = state, enabled = onProratedTotal)

            VerticalSpacer(24.dp)
        }
    }
}

/**
 * Pre-approval takes precedence over QMI. With both flags true, the pre-approved text is shown,
 * and the generic text is used only when both are false.
 */
@Composable
private fun FreeCancellationLabel(
    isPreApproved: Boolean,
    isQualityMatchWithin: Boolean,
) {
    // Despite its name, this holds the resolved string, not a resource id.
    val textId: String = if (isPreApproved)
        stringResource(R.string.free_cancellation_within_24_hours_pre_approved)
    else if (isQualityMatchWithin)
        stringResource(R.string.free_cancellation_within_24_hours_qmi)
    else stringResource(R.string.free_cancellation_within_24_hours)

    Text(
        text = textId,
        color = MaterialTheme.colors.Gray60,
        style = AppTypography.bodySmall
    )
}

/**
 * For Google Pay, enabled only toggles the divider. For the regular button, enabled is passed as
 * disabled, and the button is enabled only when its own flag is set and enabled is false. For
 * example, button.enabled true with enabled true gives an enabled value of false.
 */
@Composable
fun PaymentMethodSection(screenState: RentalPaymentsViewModel.ScreenState, enabled: Boolean) {
    Box {
        when (val button = screenState.submitReservationButtonState) {
            is RentalPaymentsViewModel.SubmitButtonState.GooglePayButtonState ->
                GooglePayButton(
                    buttonState = button,
                    showDivider = enabled
                )

            is RentalPaymentsViewModel.SubmitButtonState.RegularButtonState ->
                drawButton(
                    onClick = button.clickAction,
                    text = button.data.text,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = AppTypography.titleLarge,
                    disabled = enabled,
                    enabled = button.enabled && !enabled
                )

        }
    }
}
