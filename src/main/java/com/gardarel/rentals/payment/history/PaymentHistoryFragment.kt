/*
 * Hosts a Compose screen for payment history: the card on file, a late-fee notice or an
 * empty-payments message, and lists of approved and ended rentals. The view model is built lazily
 * from the injected repositories and an optional reservationId argument, so injection in onCreate
 * must run before anything reads viewModel. onCreateView observes the view model's screenState and
 * hands the fragment and that state to PaymentHistoryScreen, while renderState and its helpers
 * draw each state. onViewCreated routes the view model's uiEvents to NavigationEventHandler and
 * watches a Boolean "PaymentMethodUpdated" entry in the current back stack entry's saved state
 * with PaymentHistoryRefreshObserver.
 */
package com.gardarel.rentals.payment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.gardarel.js.R
import com.gardarel.rentals.payment.history.PaymentHistoryViewModel.LateFeeState
import com.gardarel.rentals.payment.history.PaymentHistoryViewModel.ScreenState as PaymentHistoryScreenState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import components.ListingThumbnail as CoilThumbnail
import components.ErrorBanner as ErrorScreen
import components.Loading as FullScreenLoading
import components.IconTextButton
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import app.analytics.Logger
import app.paymenthistory.ActionPaymentHistoryToPaymentHistoryDetailsScreenFragment as PaymentHistoryDetailsNavAction
import app.paymenthistory.PaymentHistoryRefreshObserver
import app.payment.card.PaymentMethodContent
import app.payment.card.PaymentMethodState
import app.review.UserPreferences
import app.navigation4.Navigator
import com.gardarel.repositories.network.user.UserRepository
import app.ui.theme.ContentContainer
import theme.linkTextColor as accent
import theme.bodyLarge
import app.ui.theme.Typography.bodyMedium
import theme.linkTextColor as buttonContent
import app.ui.theme.Typography.headlineSmall as headingSmall
import theme.text
import theme.textSecondary
import app.ui.theme.Typography.titleSmall
import app.links.UrlBuilder

class PaymentHistoryFragment : Fragment() {

    /**
     * These lateinit fields are set by FragmentInjector.inject in onCreate; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var paymentsRepository: PaymentsRepository
    @Inject lateinit var listingRepository: ListingRepository
    @Inject lateinit var reservationRepository: ReservationRepository
    @Inject lateinit var store: UserPreferences
    @Inject lateinit var appCoordinator: Navigator
    @Inject lateinit var logger: Logger
    @Inject lateinit var sessionProvider: UserRepository
    @Inject lateinit var neighborUrlHelper: UrlBuilder

    /**
     * Deferred so construction happens on first access, after injection. With no arguments the id
     * is null, but a Bundle without the "reservationId" key yields 0 from getInt.
     */
    private val viewModelLazy = lazy {
        PaymentHistoryViewModel(
            resources,
            paymentsRepository,
            listingRepository,
            reservationRepository,
            store,
            neighborUrlHelper,
            arguments?.getInt("reservationId")
        )
    }

    /**
     * The view model is constructed directly here, so each fragment instance builds and holds its
     * own.
     */
    internal val viewModel: PaymentHistoryViewModel by viewModelLazy

    // region - Public methods

    @Composable
    fun renderState(screenState: PaymentHistoryScreenState) {
        // Any screen state other than the three handled subtypes draws nothing.
        when (val state = screenState) {
            is PaymentHistoryScreenState.LoadedState -> {
                // The whole loaded layout scrolls as one column, so long rental lists push the
                // card and payment sections off the top.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(Modifier.height(12.dp))
                    renderEditPaymentMethod()
                    Spacer(Modifier.height(8.dp))
                    renderPaymentDetails(state)
                    Spacer(Modifier.height(16.dp))

                    // Each heading and its list appear only when that list is non-empty; with both
                    // lists empty, only the card section and payment details show.
                    if (state.approvedReservations.isNotEmpty()) {
                        Text(
                            stringResource(R.string.approved_rentals),
                            color = MaterialTheme.colors.text,
                            style = headingSmall
                        )
                        Spacer(Modifier.height(16.dp))
                        Column {
                            state.approvedReservations.forEach { renderReservation(it) }
                        }
                    }

                    if (state.endedReservations.isNotEmpty()) {
                        Text(
                            stringResource(R.string.ended_rentals),
                            color = MaterialTheme.colors.text,
                            style = headingSmall
                        )
                        Spacer(Modifier.height(16.dp))
                        Column {
                            state.endedReservations.forEach { renderReservation(it) }
                        }
                    }
                }
            }

            is PaymentHistoryScreenState.LoadingState -> FullScreenLoading()

            is PaymentHistoryScreenState.ErrorState -> ErrorScreen(
                stringResource(R.string.something_went_wrong),
                RetryLoadAction(this)
            )

            else -> Unit
        }
    }

    @Composable
    fun renderEditPaymentMethod() {
        // Until the LiveData emits, the card section renders as PaymentMethodState.Loading.
        val cardState = viewModel.paymentCardState.observeAsState(PaymentMethodState.Loading)

        PaymentMethodContent(cardState.value)

        Spacer(Modifier.height(8.dp))
        val title = stringResource(R.string.edit_payment_method)
        val textColor = MaterialTheme.colors.buttonContent
        val icon = painterResource(R.drawable.ic_credit_card)

        // The button navigates by action id alone, passing no arguments to the payment method
        // screen.
        IconTextButton(
            {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_paymentHistory_to_paymentMethodScreenFragment)
                )
            },
            title,
            Modifier.fillMaxWidth(),
            bodyMedium,
            icon,
            textColor = textColor
        )
    }

    @Composable
    fun renderPaymentDetails(state: PaymentHistoryScreenState.LoadedState) {
        // Late-fee info gets a message with a tappable link, and no late fee gets a plain message.
        // Any other value renders nothing.
        when (val paymentState = state.paymentInfo) {
            is LateFeeState.LateFeeInfoState -> {
                // The builder pushes four entries in total: a paragraph style, a span style, the
                // annotation and the link span style. Every push needs a matching pop, or later
                // text inherits the open styles.
                val annotatedMessage = buildAnnotatedString {
                    val messageStyle = bodyMedium.copy(color = MaterialTheme.colors.textSecondary)
                    pushStyle(messageStyle.toParagraphStyle())
                    pushStyle(messageStyle.toSpanStyle())
                    append(stringResource(R.string.late_incur_fee_reminder_part1))

                    val linkColor = MaterialTheme.colors.accent
                    val linkText = stringResource(R.string.late_incur_fee_reminder_part2)
                    // Only the part2 text sits inside the "lateFee" annotation, so only that range
                    // reacts to taps.
                    val annotationIndex = pushStringAnnotation(tag = "lateFee", annotation = "lateFee")
                    try {
                        withStyle(bodyMedium.copy(color = linkColor).toSpanStyle()) {
                            append(linkText)
                        }
                    } finally {
                        // pop(annotationIndex) closes the annotation and everything pushed after
                        // it, and the finally block keeps the builder balanced even if appending
                        // throws.
                        pop(annotationIndex)
                    }
                    // These two pops close the span style and then the paragraph style, in reverse
                    // order of pushing.
                    pop()
                    pop()
                }

                // A tap reports a character offset. Querying annotations with start and end both
                // equal to that offset returns only annotations covering it, so a tap on the part1
                // text finds none and does nothing.
                ClickableText(
                    text = annotatedMessage,
                    onClick = { offset ->
                        annotatedMessage.getStringAnnotations(tag = "lateFee", start = offset, end = offset).firstOrNull()?.let {
                            paymentState.onLateFeeClick()
                        }
                    }
                )
            }

            // NoLateFeeState is compared as a single object rather than type-checked.
            LateFeeState.NoLateFeeState -> {
                Text(
                    stringResource(R.string.no_payments_have_been_made_yet),
                    color = MaterialTheme.colors.textSecondary,
                    style = bodyLarge
                )
            }

            else -> Unit
        }
    }

    @Composable
    fun renderReservation(info: ReservationDetails) {
        // Tapping anywhere on the card navigates to the details screen and passes this
        // reservation's info.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    findNavController().navigate(PaymentHistoryDetailsNavAction(info))
                }
        ) {
            Row(modifier = Modifier.padding(12.dp)) {
                CoilThumbnail(info.thumbnailPhotoUrl)

                Spacer(Modifier.width(12.dp))

                Column {
                    Row {
                        Text(info.listingTitle, color = MaterialTheme.colors.text, style = titleSmall)

                        Icon(
                            painterResource(R.drawable.ic_chevron_right_bold),
                            contentDescription = "go to payment history details",
                            tint = MaterialTheme.colors.accent
                        )
                    }

                    // Each pair is a label/value row. The first text has weight 1F, so it takes
                    // the spare width and pushes the value to the right edge.
                    info.reservationInfo.forEach {
                        Row {
                            Text(it.first, color = MaterialTheme.colors.textSecondary, style = bodyMedium, modifier = Modifier.weight(1F))
                            Text(it.second, color = MaterialTheme.colors.textSecondary, style = bodyMedium)
                        }
                    }
                }
            }
        }

        // The spacer follows every card, including the last, so there is always a 16dp gap below
        // each one.
        Spacer(Modifier.height(16.dp))
    }

    // endregion

    // region -- Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so all @Inject fields are set before any later
        // lifecycle step can reach the lazy view model.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is a ComposeView created in code, with no XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                // Without an initial value this State holds null until screenState first emits.
                val viewmodelState = viewModel.screenState.observeAsState()

                ContentContainer {
                    PaymentHistoryScreen(this@PaymentHistoryFragment, viewmodelState)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, so returning to this fragment from another screen
        // logs it again.
        logger.trackScreen(io.PaymentHistoryScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again on the next view creation.
        viewModel.uiEvents.observe(viewLifecycleOwner, Observer(NavigationEventHandler(this)))

        // If there is no current back stack entry, the safe-call chain skips this observation.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>("PaymentMethodUpdated")
            ?.observe(viewLifecycleOwner, Observer(PaymentHistoryRefreshObserver(this)))
    }

    // endregion
}
