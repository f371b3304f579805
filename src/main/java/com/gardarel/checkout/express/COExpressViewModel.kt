/*
 * Drives the express checkout screen by turning the current CheckoutState and sales tax quote into
 * a set of MediatorLiveData rows, then folding every row, the payment selection outcome and the
 * loading flags into one UiState resource. User taps become SingleLiveEvent navigation events. The
 * payment controller talks to this class through the SelectionEventSource flows: it collects the
 * payment-flow and method-selection triggers, and it reports back through
 * controllerCreationFinished and controllerError. Reserving runs a chain of checks (terms, payment
 * readiness, move-in date, contact details for some listings) before it raises the reservation
 * loading flag and emits a payment trigger. Sales tax quotes and terms acceptance are fetched in
 * viewModelScope and written back into LiveData, which makes the dependent rows and the UiState
 * rebuild.
 */
package com.gardarel.checkout.express

import analytics.AnalyticsEvent
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.checkout.CheckoutConfig
import com.gardarel.checkout.CheckoutState
import com.gardarel.checkout.CheckoutViewModel
import com.gardarel.checkout.ProtectionSelection
import com.gardarel.checkout.ProtectionSelection.Declined
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.NeighborUtils
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.neighborutils.stripe.PaymentMethodState
import com.gardarel.neighborutils.stripe.SelectionEventSource
import com.gardarel.neighborutils.stripe.SelectionOutcome
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.payments.PaymentHistoryRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.SalesTaxPPPInfo
import com.gardarel.repositories.network.reservation.SalesTaxQuote
import com.gardarel.repositories.network.reservation.SalesTaxQuoteRequest
import com.gardarel.repositories.network.reservation.toSalesTaxTerm
import com.gardarel.repositories.network.user.AdditionalTosAcceptanceResponse
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.formatDayCount
import com.gardarel.utils.formatPhoneNumber
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import config.AppConfig
import events.SingleLiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import regions.stateNamesByCode
import summary.buildCheckoutSummary
import ui.PrimaryButtonState

/**
 * Every row builder reads checkoutStateLiveData.value directly. A row built before any checkout
 * state is posted falls back to empty strings or null fields rather than failing.
 */
class COExpressViewModel(
    val store: SessionStore,
    val userRepository: UserRepository,
    val resources: Resources,
    paymentsRepository: PaymentHistoryRepository,
    val reservationRepository: ReservationRepository,
    val appConfig: AppConfig,
    val logger: Logger,
    val listingSummaryHelper: NeighborUtils,
    checkoutConfig: CheckoutConfig,
    val rentalQuestionnaireHelper: RentalQuestionnaireHelper,
    val neighborURLHelper: NeighborURLHelper
) : CheckoutViewModel(COFlowStep.ExpressStep),
    SelectionEventSource {

    /// Checkout state of the last successful sales tax quote
    var lastSalesTaxCheckoutState: CheckoutState? = null

    /**
     * Production is used only when the build is neither debug nor staging; either flag on its own
     * selects the Test environment.
     */
    val googlePayEnvironment: GooglePayEnvironment =
        if (!appConfig.isDebug() && !appConfig.isStaging()) GooglePayEnvironment.Production
        else GooglePayEnvironment.Test

    /// ----------------------------------------------------------------------------
    /// MARK: Live Data ViewModel Raw States
    /// ----------------------------------------------------------------------------

    val checkoutStateLiveData = MutableLiveData<CheckoutState>()
    /**
     * Holds Loading (carrying the previous quote's data), or the repository result from
     * refreshSalesTax; it stays null until the first request is sent.
     */
    val salesTaxQuoteLiveData = MutableLiveData<Resource<SalesTaxQuote>>()
    /**
     * onReserveClicked sets this to true. The row builders check it before showing their
     * required-field errors, so those errors stay hidden until the first reserve tap.
     */
    val isSubmittingLiveData = MutableLiveData(false)

    /**
     * Keeps only the display names from stateNamesByCode, in its iteration order; the codes are
     * dropped.
     */
    val stateNames: List<String> =
        stateNamesByCode().map { (_, name) -> name }.toList()

    /**
     * Raised in the Ready branch of initiateReservationCreationFlow and lowered by
     * controllerCreationFinished or controllerError. While it is true, the reserve button shows
     * progress and is disabled.
     */
    val reservationLoadingState = MutableStateFlow(false)
    val reservationLoadingFlow = reservationLoadingState.asStateFlow()

    val paymentSheetVisibleState = MutableStateFlow(false)
    val paymentSheetVisibleFlow = paymentSheetVisibleState.asStateFlow()

    /**
     * Emitted by the payment method row's click and collected through
     * paymentMethodSelectionEvents(). It has no replay, so an emission made while nothing collects
     * it is dropped.
     */
    val paymentMethodSelectionTrigger = MutableSharedFlow<Boolean>()
    val paymentMethodSelectionTriggers = paymentMethodSelectionTrigger.asSharedFlow()

    /**
     * Emitted when a Ready selection should continue to payment; the controller collects it
     * through checkoutEvents().
     */
    val paymentFlowTrigger = MutableSharedFlow<Boolean>()
    val paymentFlowTriggers = paymentFlowTrigger.asSharedFlow()

    /**
     * The current payment method selection, starting at Loading. The reserve button style, the
     * payment row text and the reserve checks all read it.
     */
    val stripeStatusState = MutableStateFlow<SelectionOutcome>(SelectionOutcome.Loading)

    val reservationCreationTriggers: SharedFlow<Boolean> = MutableSharedFlow<Boolean>().asSharedFlow()

    /**
     * Result of the last updateTosRecord call. A Failure's message is shown in the terms row.
     */
    val tosAcceptanceLiveData = MutableLiveData<Resource<AdditionalTosAcceptanceResponse>>()

    /// ----------------------------------------------------------------------------
    /// MARK: Rows, Sections and Cards
    /// ----------------------------------------------------------------------------

    /// Action Row
    val actionRowLiveData = MediatorLiveData<ActionRowState>().apply {
        // A MediatorLiveData observes its sources only while it has an active observer. Because
        // every row is also a source of uiStateLiveData, observing that one value keeps all the
        // row mediators updating.
        listOf(checkoutStateLiveData).forEach { addSource(it) { value = makeActionRow() } }
    }

    /// Price Row
    val priceRowLiveData = MediatorLiveData<IconRowState>().apply {
        listOf(checkoutStateLiveData).forEach {
            addSource(it) {
                // The price row has fixed content, so each checkout change only re-emits the same
                // values.
                value = IconRowState(2131231196, resources.getString(2132083302), false)
            }
        }
    }

    /// Move-in Date Row
    val moveInDateRowLiveData = MediatorLiveData<MoveInDateRowState>().apply {
        // Also listens to isSubmittingLiveData, so the missing-date error can appear right after a
        // reserve tap.
        listOf(checkoutStateLiveData, isSubmittingLiveData).forEach { addSource(it) { value = makeMoveInDateRow() } }
    }

    /// Billing Row
    val billingRowLiveData = MediatorLiveData<BillingState>().apply {
        addSource(checkoutStateLiveData) { value = makeBillingRow() }
    }

    /// Storing Row
    val storingRowLiveData = MediatorLiveData<StoringState>().apply {
        addSource(checkoutStateLiveData) { value = makeStoringRow() }
    }

    /// Protection Row
    val protectionRowLiveData = MediatorLiveData<ProtectionRowState>().apply {
        listOf(checkoutStateLiveData).forEach { addSource(it) { value = makeProtectionRow() } }
    }

    /// Summary
    val summaryItemsLiveData = MediatorLiveData<List<ListingSummaryItem>>().apply {
        // Also rebuilt on sales tax changes, because the receipt amounts and the loading flags
        // depend on the quote resource.
        listOf(checkoutStateLiveData, salesTaxQuoteLiveData).forEach { addSource(it) { value = buildSummaryItems() } }
    }

    /// Contact Info Row
    val contactInfoLiveData = MediatorLiveData<ContactInfoState>().apply {
        addSource(checkoutStateLiveData) { value = makeContactInfoRow() }
    }

    /// Summary Header Row
    val summaryHeaderLiveData = MediatorLiveData<IconRowState>().apply {
        // Derived from the summary items rather than from checkout state, so its loading flag
        // follows theirs.
        listOf(summaryItemsLiveData).forEach { addSource(it) { value = makeSummaryHeaderRow() } }
    }

    /// Stripe Status Row
    val stripeStatusRowLiveData = MediatorLiveData<StripeStatusRowState>().apply {
        // asLiveData collects stripeStatusState only while this mediator is active, so the row
        // follows the payment outcome only while it is observed.
        listOf(isSubmittingLiveData, stripeStatusState.asLiveData()).forEach {
            addSource(it) { stripeStatusRowLiveData.value = makePaymentMethodRow() }
        }
    }

    /**
     * makeMoveInDateRow hands this to the row only when the move-in date is not fixed.
     */
    val onMoveInDateClick: () -> Unit = {
        navigationEvents.value = NavigationEvent.EditMoveInDate
    }

    /**
     * Reflects the server's answer: only a successful updateTosRecord result changes it, and it
     * becomes true when the response carries an acceptedAt.
     */
    val tosAcceptedLiveData = MutableLiveData(false)

    /// Terms of Service Row
    val tosRowLiveData = MediatorLiveData<TosState>().apply {
        // The callbacks do not assign a value themselves; updateTosState writes tosRowLiveData
        // directly, so each source funnels through that single builder.
        listOf(
            checkoutStateLiveData,
            tosAcceptedLiveData,
            tosAcceptanceLiveData,
            isSubmittingLiveData
        ).forEach {
            addSource(it) {
                updateTosState()
            }
        }
        // The row stays Hidden until a source first emits while the mediator is active.
        value = TosState.Hidden
    }

    /// UI State
    val uiStateLiveData = MediatorLiveData<Resource<UiState>>().apply {
        // A single checkout state change can rebuild the UiState several times: once directly, and
        // again for each row mediator it updates, because those rows are sources here too.
        listOf(
            checkoutStateLiveData,
            tosRowLiveData,
            stripeStatusRowLiveData,
            salesTaxQuoteLiveData,
            isSubmittingLiveData,
            actionRowLiveData,
            priceRowLiveData,
            moveInDateRowLiveData,
            billingRowLiveData,
            storingRowLiveData,
            protectionRowLiveData,
            summaryItemsLiveData,
            summaryHeaderLiveData,
            reservationLoadingFlow.asLiveData()
        ).forEach {
            addSource(it) {
                updateUiState()
            }
        }
    }

    /// Events Live Data
    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    /// ----------------------------------------------------------------------------
    /// MARK: SelectionEventSource
    /// ----------------------------------------------------------------------------

    override fun checkoutEvents(): SharedFlow<Boolean> {
        return paymentFlowTriggers
    }

    override fun controllerCreationFinished() {
        // Lowers the loading flag raised when the payment flow was triggered, so the reserve
        // button becomes usable again.
        reservationLoadingState.value = false
    }

    override fun controllerError(message: String?) {
        // Uses postValue so the error can be reported from any thread; lowering the loading flag
        // lets the user retry.
        navigationEvents.postValue(NavigationEvent.Error(message, null))
        reservationLoadingState.value = false
    }

    override fun paymentMethodSelectionEvents(): SharedFlow<Boolean> {
        return paymentMethodSelectionTriggers
    }

    override val stripeStatusFlow: StateFlow<SelectionOutcome>
        get() = stripeStatusState

    override fun paymentSheetVisible(): StateFlow<Boolean> {
        return paymentSheetVisibleFlow
    }

    override fun reservationCreationEvents(): SharedFlow<Boolean> {
        return reservationCreationTriggers
    }

    /// ----------------------------------------------------------------------------
    /// MARK: LiveData View Model Sub-updates
    /// ----------------------------------------------------------------------------

    private fun updateTosState() {
        val organization = checkoutStateLiveData.value?.organization
        val locationTos = checkoutStateLiveData.value?.locationTos
        // The location's terms link takes precedence over the organization's. With neither link,
        // the row is Hidden.
        val tosLink = locationTos?.tosLink ?: organization?.tosLink
        val signerName = checkoutStateLiveData.value?.user?.fullName()
        val tosState = if (tosLink != null) {
            val tosResource = tosAcceptanceLiveData.value
            val isLoading = tosResource is Loading
            val failureMessage = if (tosResource is Failure) tosResource.message else null
            var requiredText: String? = null
            // The required text appears only after a reserve tap and only while acceptance is
            // false.
            if (isSubmittingLiveData.value == true && tosAcceptedLiveData.value == false) {
                requiredText = resources.getString(2132084695)
            }
            // The displayed name falls back from the organization's name to the signer's full
            // name, then to an empty string.
            val name = organization?.name ?: signerName ?: ""
            val isAccepted = tosAcceptedLiveData.value ?: false
            // A server failure message takes precedence over the required text. Toggling
            // acceptance sends the record through updateTosRecord with the current listing id and
            // conflict document.
            TosState.Visible(
                name,
                tosLink,
                isAccepted,
                failureMessage ?: requiredText,
                isLoading,
                { link -> navigationEvents.value = NavigationEvent.OpenUrl(link) },
                { accepted ->
                    updateTosRecord(
                        tosLink,
                        checkoutStateLiveData.value?.locationTos?.conflictDocument,
                        checkoutStateLiveData.value?.listing?.id,
                        accepted
                    )
                }
            )
        } else {
            TosState.Hidden
        }
        tosRowLiveData.value = tosState
    }

    private fun updateUiState() {
        val checkoutState = checkoutStateLiveData.value
        // Nothing is published until a checkout state exists, so uiStateLiveData stays empty
        // before then.
        if (checkoutState != null) {
            val status = stripeStatusState.value
            val isReservationLoading = reservationLoadingFlow.value
            // The reserve button is disabled while a sales tax quote is loading or a reservation
            // is starting.
            val isEnabled = salesTaxQuoteLiveData.value !is Loading && !isReservationLoading
            // Picks the Default button unless the outcome is Idle, or is Ready and uses a custom
            // button. For example, Loading or Failure gives Default, and Ready with
            // usesCustomButton() true gives Custom.
            val reserveButton = if (status != SelectionOutcome.Idle &&
                (status !is SelectionOutcome.Ready || !status.usesCustomButton())
            ) {
                val label = resources.getString(2132085817)
                ReserveButtonState.Default(
                    PrimaryButtonState(label, isReservationLoading, isEnabled, onClick = { onReserveClicked() })
                )
            } else {
                ReserveButtonState.Custom(isEnabled, isReservationLoading, { onReserveClicked() })
            }
            val listing = checkoutState.listing
            // The receipt combines the listing breakdown with the current quote resource, which
            // may be Loading, a Failure or null.
            val receipt = checkoutState.buildReceipt(
                listingSummaryHelper.getReceiptBreakdown(listing, false),
                resources,
                salesTaxQuoteLiveData.value
            )
            val summary = buildCheckoutSummary(checkoutState, receipt)
            // Each row uses the mediator's cached value when there is one, and otherwise builds it
            // on demand, for example before that mediator has received its first source value.
            val actionRow = actionRowLiveData.value ?: makeActionRow()
            val priceRow = priceRowLiveData.value
                ?: IconRowState(2131231196, resources.getString(2132083302), false)
            val moveInDateRow = moveInDateRowLiveData.value ?: makeMoveInDateRow()
            val billingRow = billingRowLiveData.value ?: makeBillingRow()
            val storingRow = storingRowLiveData.value ?: makeStoringRow()
            val protectionRow = protectionRowLiveData.value ?: makeProtectionRow()
            val summaryHeader = summaryHeaderLiveData.value ?: makeSummaryHeaderRow()
            val summaryItems = summaryItemsLiveData.value ?: buildSummaryItems()
            // contactInfoLiveData is not a source of uiStateLiveData. If nothing else observes it,
            // its value stays null and the row is built fresh here on every rebuild.
            val contactInfoRow = contactInfoLiveData.value ?: makeContactInfoRow()
            val tosState = tosRowLiveData.value ?: TosState.Hidden
            val stripeStatusRow = stripeStatusRowLiveData.value ?: makePaymentMethodRow()
            // dataOrNull is used so that UiState holds the bare quote rather than the resource
            // wrapper.
            val salesTaxQuote = salesTaxQuoteLiveData.value?.dataOrNull()
            val uiState = UiState(
                actionRow,
                priceRow,
                moveInDateRow,
                billingRow,
                storingRow,
                protectionRow,
                reserveButton,
                tosState,
                summaryHeader,
                summaryItems,
                stripeStatusRow,
                contactInfoRow,
                receipt,
                salesTaxQuote,
                summary,
                { navigationEvents.value = NavigationEvent.Back },
                { sheet: SummaryDialogBottomSheetToShow ->
                    navigationEvents.value = NavigationEvent.ShowSummarySheet(sheet)
                },
                { navigationEvents.value = NavigationEvent.EditPaymentMethod },
                { navigationEvents.value = NavigationEvent.ShowCancellationPolicy }
            )
            // This is the only place uiStateLiveData is assigned, and it is set only to Success.
            // Problems reach the user through row texts and navigation events instead.
            uiStateLiveData.value = Success(uiState, Resource.Source.Remote)
        }
    }

    /// ----------------------------------------------------------------------------
    /// MARK: Row State Builders
    /// ----------------------------------------------------------------------------

    fun makeMoveInDateRow(): MoveInDateRowState {
        val checkoutState = checkoutStateLiveData.value
        val moveInDate = checkoutState?.moveInDate
        // A fixed date shows a fixed label in place of the date. Otherwise the date is formatted
        // with the full month name, the unpadded day and a four-digit year.
        val dateText = when {
            moveInDate == null -> null
            checkoutState?.hasFixedMoveInDate() == true -> resources.getString(2132085977)
            else -> moveInDate.toString("MMMM d, yyyy")
        }
        val proratedDays = checkoutState?.listing?.proratedDays
        // Proration text needs a prorated state and a prorated day count on the listing; if either
        // is missing, the text is null.
        val proratedText = if (checkoutState != null && checkoutState.isProrated() && proratedDays != null) {
            resources.getString(2132085930, formatDayCount(proratedDays, resources))
        } else {
            null
        }
        val fixedDateText = if (checkoutState != null && checkoutState.hasFixedMoveInDate()) {
            resources.getString(2132085931)
        } else {
            null
        }
        // The missing-date error shows only after a reserve tap.
        val errorText = if (moveInDate == null && isSubmittingLiveData.value == true) {
            resources.getString(2132085190)
        } else {
            null
        }
        val isFixedDate = checkoutState != null && checkoutState.hasFixedMoveInDate()
        // A fixed move-in date cannot be edited
        return MoveInDateRowState(
            dateText,
            proratedText,
            fixedDateText,
            errorText,
            if (!isFixedDate) onMoveInDateClick else null
        )
    }

    /**
     * Shows an empty summary when the express details are missing; the click still opens the
     * storing editor.
     */
    fun makeStoringRow(): StoringState {
        val checkoutState = checkoutStateLiveData.value
        val formattedStoringSummary =
            checkoutState?.expressCheckoutData?.expressDetails?.formattedStoringSummary
        return StoringState(
            formattedStoringSummary ?: "",
            { navigationEvents.value = NavigationEvent.EditStoring }
        )
    }

    /// ----------------------------------------------------------------------------
    /// MARK: Events
    /// ----------------------------------------------------------------------------
    fun onReserveClicked() {
        // Set before the checks so the rows show their required-field errors even when a check
        // below fails.
        isSubmittingLiveData.value = true
        val checkoutState = checkoutStateLiveData.value
        // When the terms row has no value yet, the terms check passes.
        val isReservationAllowed = tosRowLiveData.value?.canReserve() ?: true
        val isStripeReady = stripeStatusState.value.isReady()
        val hasMoveInDate = checkoutState?.moveInDate != null

        // Proceed only if all requirements are met
        if (isReservationAllowed && isStripeReady && hasMoveInDate) {
            val latestState = checkoutStateLiveData.value
            val contactDetails = latestState?.contactDetails
            // Minnesota, by code and by name
            val minnesota = setOf("MN", stateNamesByCode()["MN"])
            val listingState = latestState?.listing?.state

            // Listings in Minnesota need complete contact details
            if (minnesota.contains(listingState) && contactDetails != null && !contactDetails.isComplete()) {
                navigationEvents.value = NavigationEvent.Declined
                return
            }
            // The click is logged only after all checks pass.
            logger.logEvent(AnalyticsEvent.ExpressCheckout.RESERVE_CLICKED, false)
            initiateReservationCreationFlow()
        }
    }

    fun initiateReservationCreationFlow() {
        // Only a Ready outcome goes on to payment. Idle dismisses the screen, and the other
        // outcomes produce error events.
        val currentState = stripeStatusState.value
        when (currentState) {
            SelectionOutcome.Idle -> {
                navigationEvents.value = NavigationEvent.Dismiss
            }
            is SelectionOutcome.Selected -> {
                when (val paymentMethod = currentState.paymentMethod) {
                    is PaymentMethodState.Card -> {
                        // A selected card uses its own description as the error detail, instead of
                        // the generic message used for other selected methods.
                        navigationEvents.value = NavigationEvent.Error(null, paymentMethod.description)
                    }
                    else -> {
                        val errorMessage = resources.getString(2132085189)
                        navigationEvents.value = NavigationEvent.ShowError(errorMessage)
                    }
                }
            }
            SelectionOutcome.Loading -> {
                val errorMessage = resources.getString(2132085189)
                navigationEvents.value = NavigationEvent.ShowError(errorMessage)
            }
            SelectionOutcome.Failure -> {
                val errorMessage = resources.getString(2132085189)
                navigationEvents.value = NavigationEvent.ShowError(errorMessage)
            }
            is SelectionOutcome.Ready -> {
                // The loading flag is raised before the trigger is emitted.
                // controllerCreationFinished or controllerError lowers it again.
                viewModelScope.launch {
                    reservationLoadingState.value = true
                    paymentFlowTrigger.emit(true)
                }
            }
        }
    }

    /**
     * Builds at most three items, in this order: first-month discount, prorated total, then the
     * total. For example, a prorated listing without a discount gives two items: the prorated
     * total, and a total with the prorated title.
     */
    fun buildSummaryItems(): ArrayList<ListingSummaryItem> {
        val checkoutState = checkoutStateLiveData.value
        val breakdown = checkoutState?.listing?.let { listingSummaryHelper.getReceiptBreakdown(it, false) }
        val receipt = if (checkoutState != null && breakdown != null) {
            checkoutState.buildReceipt(breakdown, resources, salesTaxQuoteLiveData.value)
        } else {
            null
        }

        val hasFirstMonthDiscount = checkoutState?.listing?.hasFirstMonthDiscount() == true
        val isProrated = checkoutState?.isProrated() == true

        val summaryItems = ArrayList<ListingSummaryItem>()
        // Protection counts as loading only when a plan is selected and its quote is still
        // loading.
        val isProtectionLoading = checkoutState?.protectionSelection is ProtectionSelection.Selected &&
            checkoutState?.protectionQuoteResource is Loading
        val isProrationLoading = isProrated && checkoutState?.proratedQuoteResource is Loading
        val isSalesTaxLoading = salesTaxQuoteLiveData.value is Loading

        if (hasFirstMonthDiscount) {
            summaryItems.add(
                ListingSummaryItem(
                    resources.getString(2132083550),
                    receipt?.firstMonthDiscount ?: "",
                    isSalesTaxLoading,
                    SummaryDialogBottomSheetToShow.FirstMonthDiscountInfo
                )
            )
        }
        // The prorated item also waits on the protection and proration quotes. The other items
        // wait only on sales tax.
        if (isProrated) {
            summaryItems.add(
                ListingSummaryItem(
                    resources.getString(2132086002),
                    receipt?.proratedTotal?.formatted ?: "",
                    isProtectionLoading || isProrationLoading || isSalesTaxLoading,
                    SummaryDialogBottomSheetToShow.ProratedTotalDetails
                )
            )
        }

        // For the total's title, a first-month discount takes precedence over proration. Amounts
        // fall back to empty strings when no receipt could be built.
        val totalTitle = when {
            hasFirstMonthDiscount -> resources.getString(2132084210)
            isProrated -> resources.getString(2132084859)
            else -> resources.getString(2132086000)
        }
        summaryItems.add(
            ListingSummaryItem(
                totalTitle,
                receipt?.total ?: "",
                isSalesTaxLoading,
                SummaryDialogBottomSheetToShow.PriceBreakdown
            )
        )
        return summaryItems
    }

    fun makeBillingRow(): BillingState {
        val checkoutState = checkoutStateLiveData.value
        val rentalReason = checkoutState?.rentalReason
        // The missing rental reason error shows only after a reserve tap.
        val errorText = if (rentalReason == null && isSubmittingLiveData.value == true) {
            resources.getString(2132084705)
        } else {
            null
        }
        // The click opens the rental reason editor with the reason that was current when this row
        // was built.
        val options = rentalQuestionnaireHelper.getQuestionOptions()
        return BillingState(
            rentalReason,
            errorText,
            options,
            { navigationEvents.value = NavigationEvent.EditRentalReason(checkoutState?.rentalReason) }
        )
    }

    fun makeActionRow(): ActionRowState {
        val checkoutState = checkoutStateLiveData.value
        val text = resources.getString(2132085054)
        return ActionRowState(text, { navigationEvents.value = NavigationEvent.ShowListingDetails }, false)
    }

    fun makePaymentMethodRow(): StripeStatusRowState {
        val outcome = stripeStatusState.value
        // Text shows only when the payment selection is still Loading after a reserve tap. The
        // row's click emits a method-selection trigger for the payment controller.
        val statusText = if (outcome == SelectionOutcome.Loading && isSubmittingLiveData.value == true) {
            resources.getString(2132085189)
        } else {
            null
        }
        return StripeStatusRowState(
            outcome,
            statusText,
            {
                viewModelScope.launch {
                    paymentMethodSelectionTrigger.emit(true)
                }
            }
        )
    }

    fun makeSummaryHeaderRow(): IconRowState {
        val summaryItems = summaryItemsLiveData.value
        // The header shows loading when any summary item is loading; a null list counts as not
        // loading.
        val hasLoadingItem = summaryItems != null && summaryItems.any { it.isLoading }
        return IconRowState(2131231240, resources.getString(2132084519), hasLoadingItem)
    }

    fun makeProtectionRow(): ProtectionRowState {
        val selection = checkoutStateLiveData.value?.protectionSelection
        // A Selected plan shows its quote title and coverage amount. Every other selection,
        // including null, produces the declined row.
        if (selection is ProtectionSelection.Selected) {
            val quote = selection.quote
            return ProtectionRowState.Selected(
                quote.title,
                quote.coverageAmount,
                { navigationEvents.value = NavigationEvent.EditProtection }
            )
        }
        if (selection == Declined) {
            return ProtectionRowState.Declined({ navigationEvents.value = NavigationEvent.EditProtection })
        }
        return ProtectionRowState.Declined({ navigationEvents.value = NavigationEvent.EditProtection })
    }

    fun makeContactInfoRow(): ContactInfoState {
        val checkoutState = checkoutStateLiveData.value
        val contactDetails = checkoutState?.contactDetails

        val summaryText: String? = if (contactDetails != null) {
            val firstName = contactDetails.firstName
            val lastName = contactDetails.lastName
            val street = contactDetails.street
            val city = contactDetails.city
            val state = contactDetails.state
            val postalCode = contactDetails.postalCode
            val phone = contactDetails.phone
            val email = contactDetails.email
            // The summary is null only when every field, relationship included, is null or empty.
            if (firstName.isNullOrEmpty() &&
                lastName.isNullOrEmpty() &&
                street.isNullOrEmpty() &&
                city.isNullOrEmpty() &&
                state.isNullOrEmpty() &&
                postalCode.isNullOrEmpty() &&
                phone.isNullOrEmpty() &&
                email.isNullOrEmpty() &&
                contactDetails.relationship.isNullOrEmpty()
            ) {
                null
            } else {
                val stringBuilder = StringBuilder()
                // Trimming keeps a single-name entry free of a stray space. For example, only a
                // last name gives just that name.
                val name = "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
                if (!name.isBlank()) {
                    stringBuilder.append(name)
                    stringBuilder.append('\n')
                }

                // Non-blank address parts are joined with commas. For example, a street and a city
                // alone give "street, city".
                val address = listOf(street, city, state, postalCode)
                    .filter { it != null && !it.isBlank() }
                    .joinToString(", ")
                if (!address.isBlank()) {
                    stringBuilder.append(address)
                    stringBuilder.append('\n')
                }

                if (email != null && !email.isBlank()) {
                    stringBuilder.append(email)
                    stringBuilder.append('\n')
                }

                if (phone != null && !phone.isBlank()) {
                    // The phone number passes through formatPhoneNumber before it is shown.
                    stringBuilder.append(formatPhoneNumber(phone, false))
                    stringBuilder.append('\n')
                }

                // Each appended part ends with a newline, so a non-empty summary ends with a
                // trailing newline.
                stringBuilder.toString()
            }
        } else {
            null
        }

        // Counts as required only when the express details explicitly mark the secondary contact
        // as required.
        val secondaryContactRequired = checkoutState
            ?.expressCheckoutData
            ?.expressDetails
            ?.secondaryContactInfoNW
            ?.required == true

        // The warning needs incomplete details, a prior reserve tap and a required secondary
        // contact, all at once.
        val contactWarning = if (
            contactDetails != null &&
            !contactDetails.isComplete() &&
            isSubmittingLiveData.value == true &&
            secondaryContactRequired
        ) resources.getString(2132084699) else null

        // A summary made only of whitespace is replaced by null.
        return ContactInfoState(
            if (summaryText != null && !summaryText.isBlank()) summaryText else null,
            contactWarning,
            { navigationEvents.value = NavigationEvent.EditContactDetails(contactDetails, checkoutState) }
        )
    }

    /// ----------------------------------------------------------------------------
    /// MARK: Sales Tax and Terms of Service
    /// ----------------------------------------------------------------------------

    /** Builds the sales tax quote request for the given checkout state. */
    fun buildSalesTaxRequest(checkoutState: CheckoutState?): SalesTaxQuoteRequest? {
        if (checkoutState != null) {
            val selection = checkoutState.protectionSelection
            val planId = (selection as? ProtectionSelection.Selected)?.planId
            val quoteId = (selection as? ProtectionSelection.Selected)?.quote?.quoteId
            val listing = checkoutState.listing
            // refreshSalesTax compares these requests with ==. A missing move-in date becomes an
            // empty string, and without a selected plan the protection info carries null ids and
            // an empty type.
            return SalesTaxQuoteRequest(
                listing.id,
                checkoutState.moveInDate?.toString("yyyy-MM-dd") ?: "",
                SalesTaxPPPInfo(quoteId, planId, if (selection is ProtectionSelection.Selected) "PPP" else ""),
                toSalesTaxTerm(checkoutState.rentalTerm, checkoutState.rentalTermOption),
                checkoutState.estimatedValue(),
                listing.hasFirstMonthDiscount()
            )
        }
        return null
    }

    fun refreshSalesTax(checkoutState: CheckoutState) {
        viewModelScope.launch {
            // Compares against the request built from the last state that got a successful quote,
            // so only the fields that feed the request decide whether to refetch.
            val previousRequest = buildSalesTaxRequest(lastSalesTaxCheckoutState)
            val request = buildSalesTaxRequest(checkoutState)
            // Skip when nothing relevant to the quote has changed
            if (previousRequest == request || request == null) {
                return@launch
            }
            // Loading keeps the previous quote's data, so amounts can stay available while the new
            // quote is fetched.
            salesTaxQuoteLiveData.value = Loading(salesTaxQuoteLiveData.value?.dataOrNull())
            val result = reservationRepository.getSalesTaxQuote(request)
            salesTaxQuoteLiveData.value = result
            if (result is Success) {
                // Only a success becomes the new baseline. After a failure, calling again with the
                // same state retries the request.
                lastSalesTaxCheckoutState = checkoutState
            }
        }
    }

    fun updateTosRecord(tosLink: String, tosConflictDoc: String?, listingId: Int?, accepted: Boolean) {
        viewModelScope.launch {
            val result = userRepository.acceptAdditionalTos(
                tosLink,
                tosConflictDoc,
                listingId!!,
                store.userId(),
                accepted
            )
            // Any result, failure included, replaces the previous one, and the terms row rebuilds
            // from it.
            tosAcceptanceLiveData.value = result
            if (result is Success) {
                // Acceptance follows the server's response rather than the requested value: it is
                // true only when acceptedAt is present.
                tosAcceptedLiveData.value = result.data.acceptedAt != null
            }
        }
    }
}
