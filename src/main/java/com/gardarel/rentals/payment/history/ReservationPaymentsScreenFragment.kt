/*
 * Shows one reservation's payment history as a fragment-hosted Compose screen that switches on the
 * view model's UI state: a spinner while loading, an error banner with retry, or a scrollable
 * page. The page is a header with the listing thumbnail and reservation details, then a pending
 * card and a confirmed card. Payments are split by comparing each payment's status string with
 * localized resources, so a status matching none of scheduled, paid or refunded is shown in
 * neither card. The injected repository and the navigation argument must both be available before
 * the lazily built view model is first read.
 */
package com.gardarel.rentals.payment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.gardarel.js.R
import com.gardarel.rentals.payment.history.ReservationPaymentsViewModel.PaymentsUiState
import com.gardarel.repositories.network.payments.PaymentsRepository
import components.ErrorBanner
import components.ListingThumbnail
import components.Loading
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import app.paymenthistory.ReservationPaymentsScreenFragmentArgs
import app.rentals.edit.PaymentListItem
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.ui.theme.ContentContainer
import app.ui.theme.Typography as HostAppTypography
import theme.linkText as textAccent
import theme.primaryText as text
import theme.secondaryText as textSecondary
import theme.secondaryText as textTertiary

class ReservationPaymentsScreenFragment : Fragment() {
    /**
     * Set by the Dagger injection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var paymentsRepository: PaymentsRepository

    private val args: ReservationPaymentsScreenFragmentArgs by navArgs()
    /**
     * Built on first access from the injected repository and the navigation argument's reservation
     * info, then reused for the fragment's lifetime, so every state read and retry goes to the
     * same instance.
     */
    internal val viewModel: ReservationPaymentsViewModel by lazy {
        ReservationPaymentsViewModel(
            resources = resources,
            paymentsRepository = paymentsRepository,
            reservationDetails = args.reservationInfo,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so paymentsRepository is already set when anything during or
        // after the super call can build the view model.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ContentContainer {
                // The scaffold receives the fragment itself, giving it access to viewModel and
                // renderState.
                ReservationPaymentsScaffold(this@ReservationPaymentsScreenFragment)
            }
        }
    }

    /**
     * Maps each PaymentsUiState to its UI; the retry in the error branch asks the view model to
     * load again, which is expected to move the state back through this method.
     */
    @Composable
    fun renderState(state: PaymentsUiState) {
        // The when is exhaustive over the three state types, so adding a state requires a branch
        // here.
        when (state) {
            is PaymentsUiState.LoadedState -> Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 12.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                    ListingThumbnail(state.reservationDetails.thumbnailPhotoUrl)
                    HorizontalSpacer(12.dp)
                    ReservationDetailsHeader(reservationDetails = state.reservationDetails)
                }
                Spacer(Modifier.height(16.dp))
                Divider()
                Spacer(Modifier.height(16.dp))
                // Both sections take the full lists from the state and filter them again by
                // status, so the split shown depends on those filters as well as on the view
                // model.
                PendingPaymentsSection(payments = state.pendingPayments)
                ConfirmedPaymentsSection(payments = state.confirmedPayments)
                Spacer(Modifier.height(16.dp))
            }
            is PaymentsUiState.InitialState -> Loading()
            is PaymentsUiState.ErrorState -> {
                ErrorBanner(
                    title = stringResource(id = R.string.something_went_wrong),
                    retry = { viewModel.loadPayments() },
                )
            }
        }
    }

    /**
     * Lays out the title with the status at the far right, followed by one label–value row per
     * entry of reservationInfo.
     */
    @Composable
    private fun ReservationDetailsHeader(
        reservationDetails: ReservationDetails,
    ) = Row {
        Column {
            Row {
                // weight(1f) lets the title take the width the status text leaves over, which pins
                // the status to the right edge.
                Text(
                    text = reservationDetails.listingTitle,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.text(),
                    style = HostAppTypography.titleLarge,
                )
                Text(
                    text = reservationDetails.status,
                    color = MaterialTheme.colors.textSecondary(),
                    style = HostAppTypography.titleMedium,
                )
            }
            // Each item is a pair: first is the label at the left, second the value pushed right.
            // For example, a pair of "Guests" and "2" gives one row with "Guests" at the start and
            // "2" at the end.
            for (item in reservationDetails.reservationInfo) {
                Row {
                    Text(
                        text = item.first,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.textSecondary(),
                        style = HostAppTypography.titleMedium,
                    )
                    Text(
                        text = item.second,
                        color = MaterialTheme.colors.textSecondary(),
                        style = HostAppTypography.titleMedium,
                    )
                }
            }
        }
    }

    @Composable
    @Suppress("MagicNumber")
    private fun PendingPaymentsSection(payments: List<PaymentListItem.PastPayment>) {
        // stringResource can be called inside this lambda because filter is inline, so the call
        // stays in the composable scope. Only payments whose status equals the localized
        // "scheduled" text are kept.
        val pendingPayments = payments.filter { payment ->
            payment.status == stringResource(R.string.scheduled)
        }
        // With no scheduled payments, neither the heading nor the card is drawn, and no trailing
        // space is added.
        if (pendingPayments.isNotEmpty()) {
            Text(
                text = stringResource(R.string.pending),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = MaterialTheme.colors.textTertiary(),
                style = HostAppTypography.titleLarge,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Card {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                ) {
                    // Every row gets 16dp above it, while the Column's bottom padding supplies the
                    // space after the last row.
                    pendingPayments.forEachIndexed { index, payment ->
                        VerticalSpacer(16.dp)
                        Row {
                            Text(
                                text = payment.date,
                                modifier = Modifier.weight(1f),
                                style = HostAppTypography.bodyMedium,
                            )
                            HorizontalSpacer(12.dp)
                            Text(
                                text = payment.amount,
                                style = HostAppTypography.titleLarge,
                            )
                        }
                        // Dividers go only between rows: with three payments, one follows index 0
                        // and one follows index 1, and none follows index 2.
                        if (index < pendingPayments.lastIndex) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Divider()
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    @Composable
    @Suppress("MagicNumber")
    private fun ConfirmedPaymentsSection(payments: List<PaymentListItem.PastPayment>) {
        // Statuses are display strings, so they are matched against the localized resources.
        val confirmedPayments = payments.filter { payment ->
            payment.status == stringResource(R.string.paid) ||
                payment.status == stringResource(R.string.refunded)
        }

        // Unlike the pending section, no spacer follows this card; the 16dp spacer in renderState
        // ends the page.
        if (confirmedPayments.isNotEmpty()) {
            Text(
                text = stringResource(R.string.confirmed),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = MaterialTheme.colors.textTertiary(),
                style = HostAppTypography.titleLarge,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Card {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                ) {
                    // Rows show date, status and amount, where pending rows show only date and
                    // amount.
                    confirmedPayments.forEachIndexed { index, payment ->
                        VerticalSpacer(16.dp)
                        Row {
                            Text(
                                text = payment.date,
                                modifier = Modifier.weight(1f),
                                style = HostAppTypography.bodyMedium,
                            )
                            HorizontalSpacer(12.dp)
                            // Refunded payments get the accent color so they stand out from paid
                            // ones, which use the secondary color.
                            val statusColor = if (payment.status == stringResource(R.string.refunded)) {
                                MaterialTheme.colors.textAccent()
                            } else {
                                MaterialTheme.colors.textSecondary()
                            }
                            Text(
                                text = payment.status,
                                color = statusColor,
                                style = HostAppTypography.titleMedium,
                            )
                            HorizontalSpacer(12.dp)
                            Text(
                                text = payment.amount,
                                style = HostAppTypography.titleLarge,
                            )
                        }
                        // Same between-rows rule as the pending card, so a single confirmed
                        // payment has no divider.
                        if (index < confirmedPayments.lastIndex) {
                            VerticalSpacer(16.dp)
                            Divider()
                        }
                    }
                }
            }
        }
    }
}
