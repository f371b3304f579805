/*
 * Drives the screen for cancelling, adding, upgrading or downgrading a protection plan on a
 * reservation. It reads the launch and updated selections, the quote dates and the grace-period
 * flag from the bundle, and from them builds a ScreenState with summary rows, notes, a submit
 * button and a payment-card item. Three MutableLiveData results (card fetch, subscribe call,
 * cancel call) feed a MediatorLiveData, so each change to them reruns updateUiState and
 * republishes uiState. The card is fetched once at construction, and the submit button either
 * cancels the plan or subscribes to the chosen quote. A Success on either call posts a Refresh
 * event.
 */
package app.payment.screens

import android.content.res.Resources

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.Logger

import cards.cardIconFor

import com.gardarel.js.R
import com.gardarel.repositories.network.payments.PaymentCardInfo
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.reservation.ReservationRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import animation.FormatUtils.formatCurrency

import kotlinx.coroutines.launch

import livedata.SingleLiveEvent

import org.joda.time.DateTime

import app.payment.screens.PaymentCardInfoItem.CardInfoItem
import app.payment.screens.PaymentCardInfoItem.CardInfoPending
import app.payment.screens.PaymentCardInfoItem.NoCardInfo
import app.payment.screens.SummaryCardRow.NewPlanFuturePaymentRow
import app.payment.screens.SummaryCardRow.NewPlanImmediatePaymentRow
import app.payment.screens.SummaryCardRow.NewPlanNameRow
import app.payment.screens.SummaryCardRow.RefundRow
import app.payment.screens.SummaryCardRow.SpacerRow
import app.payment.screens.SummaryCardRow.WhatYouPayTodayRow

import protection.PPManagementDataBundle
import protection.PlanOption.PlanOptionCancel
import protection.PlanOption.PlanOptionNotYetSelected
import protection.PlanOption.PlanOptionSelected

import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences

import app.ui.theme.ActionButtonData

/**
 * Created through Factory with Dagger assisted injection: the bundle is supplied per screen and
 * the other arguments come from the graph. store is a plain constructor parameter, not a property.
 */
class PlanChangeViewModel @AssistedInject constructor(
    val resources: Resources,
    val reservationRepository: ReservationRepository,
    val paymentsRepository: PaymentsRepository,
    store: UserPreferences,
    val neighborLogger: Logger,
    @Assisted val dataBundle: PPManagementDataBundle,
) : ViewModel() {
    /**
     * Dagger generates the implementation; callers pass only the bundle and get a view model with
     * its other dependencies injected.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(dataBundle: PPManagementDataBundle): PlanChangeViewModel
    }

    /**
     * Refresh is the only event, and it is emitted through errors after a cancel or subscribe call
     * returns Success.
     */
    sealed class ChangeEvent {
        object Refresh : ChangeEvent()
    }

    /**
     * The three results of getUpgradeWindow; every updateUiState branch that involves a plan picks
     * its layout from these.
     */
    sealed class UpgradeWindow {
        object Locked : UpgradeWindow()
        object Open : UpgradeWindow()
        object Expired : UpgradeWindow()
    }

    /**
     * Both selections are read once from the bundle and never reassigned, so the selection branch
     * taken in updateUiState stays the same for the view model's life; only loading, error, card
     * and window parts can change.
     */
    val launchSelection = dataBundle.selectionAtLaunch
    val updatedSelection = dataBundle.updatedSelection

    /**
     * effectiveDate is a Joda DateTime; both texts are formatted once with Joda patterns: full
     * month name and unpadded day, with a four-digit year only in effectiveDateText.
     */
    val effectiveDate = dataBundle.availableQuotesResponse.effectiveDate
    val effectiveDateText = effectiveDate.toString("MMMM d, yyyy")
    val effectiveDateWithoutYear = effectiveDate.toString("MMMM d")

    /**
     * Only the calendar day of expiryDate matters to getUpgradeWindow; its text leaves out the
     * year.
     */
    val expiryDate = dataBundle.availableQuotesResponse.upgradeDeadlineDate
    val expiryDateText = expiryDate.toString("MMMM d")

    /**
     * A null flag counts as outside the grace period, so only an explicit true locks the plan.
     */
    val isPlanLocked = (dataBundle.availableQuotesResponse.isWithinGracePeriod == true)

    /**
     * cardInfoResult holds the card fetch, planQuoteResult the subscribe call and
     * noPlanQuoteResult the cancel call. Each starts null, becomes Loading and then takes the
     * repository's result.
     */
    val cardInfoResult = MutableLiveData<Resource<PaymentCardInfo>>()
    val planQuoteResult = MutableLiveData<Resource<Unit>>()
    val noPlanQuoteResult = MutableLiveData<Resource<Unit>>()

    /**
     * Any emission from the three sources rebuilds the whole state. MediatorLiveData forwards
     * sources only while uiState has an active observer, so the init call is what gives it a first
     * value.
     */
    val uiState = MediatorLiveData<ScreenState>().apply {
        addSource(cardInfoResult) { updateUiState() }
        addSource(planQuoteResult) { updateUiState() }
        addSource(noPlanQuoteResult) { updateUiState() }
    }

    // One-off events, e.g. a refresh after a successful change
    val errors = SingleLiveEvent<ChangeEvent>()

    /**
     * Init blocks run after the property initializers above them, which updateUiState relies on.
     * The first state is built while the card result is still null, which getPaymentMethodState
     * maps to NoCardInfo.
     */
    init {
        updateUiState()
        loadPaymentCard()
    }

    /**
     * Runs on viewModelScope, whose main dispatcher makes the value assignments legal and cancels
     * the fetch when the view model is cleared; the card error item also uses this as its retry
     * action.
     */
    private fun loadPaymentCard() {
        viewModelScope.launch {
            // Loading is set before the suspending call so the card item shows NoCardInfo while
            // the fetch runs.
            cardInfoResult.value = Loading()
            cardInfoResult.value = paymentsRepository.getPaymentCardInfo()
        }
    }

    // Locked within the grace period, otherwise open until the expiry day has passed
    fun getUpgradeWindow(): UpgradeWindow =
        if (isPlanLocked) UpgradeWindow.Locked else when (DateTime().toLocalDate() > expiryDate.toLocalDate()) {
            // Today's date comes from the device clock in the default time zone, so the window can
            // move from Open to Expired while the screen is up; each updateUiState call evaluates
            // it again.
            true -> UpgradeWindow.Expired
            false -> UpgradeWindow.Open
        }

    /**
     * Reads the result of the same call the submit button makes for the updated selection, so an
     * error left by the other call is never shown; null, Loading and Success all give null.
     */
    fun getErrorMessage(): String? {
        return when (updatedSelection) {
            PlanOptionNotYetSelected,
            PlanOptionCancel -> noPlanQuoteResult.value.let {
                when (it) {
                    is ErrorResource -> it.message
                    else -> null
                }
            }
            is PlanOptionSelected -> planQuoteResult.value.let {
                when (it) {
                    is ErrorResource -> it.message
                    else -> null
                }
            }
        }
    }

    /**
     * Yields a row only when a new plan is selected, pairing the effective date without year and
     * the new plan's price at two decimals; any other selection gives null, which the row lists in
     * updateUiState drop through filterNotNull.
     */
    fun buildEffectiveDateRow(): NewPlanFuturePaymentRow? {
        return when (val value = updatedSelection) {
            is PlanOptionSelected -> NewPlanFuturePaymentRow(
                effectiveDate = effectiveDateWithoutYear,
                amountText = formatCurrency(2, value.planQuote.priceDollars)
            )
            else -> null
        }
    }

    /**
     * Formatted with formatCurrency at two decimals, like the effective-date row.
     */
    fun buildPriceRow(): NewPlanImmediatePaymentRow? {
        // Same price as buildEffectiveDateRow but without a date; null unless a plan is selected.
        return when (val value = updatedSelection) {
            is PlanOptionSelected -> NewPlanImmediatePaymentRow(
                amountText = formatCurrency(2, value.planQuote.priceDollars)
            )
            else -> null
        }
    }

    /**
     * Shows the new plan's name; null for a cancel or when nothing is selected.
     */
    fun buildPlanRow(): NewPlanNameRow? {
        return when (val value = updatedSelection) {
            is PlanOptionSelected -> NewPlanNameRow(value.planQuote.name)
            else -> null
        }
    }

    /**
     * Loading and the initial null both give NoCardInfo. An error gives an Error item whose retry
     * reruns loadPaymentCard, and Success gives the icon from cardIconFor for the brand plus the
     * last four digits.
     */
    fun getPaymentMethodState(): PaymentCardInfoItem {
        return when (val paymentCardInfo = cardInfoResult.value) {
            is Loading -> NoCardInfo
            is ErrorResource -> PaymentCardInfoItem.Error(
                message = resources.getString(R.string.failed_to_load_payment_card),
                retryAction = { loadPaymentCard() }
            )
            is Success -> {
                val data = paymentCardInfo.data
                CardInfoItem(
                    imageRes = cardIconFor(data.brand),
                    last4 = data.last4,
                )
            }
            null -> NoCardInfo
        }
    }

    /**
     * Reads the launch selection, not the updated one, so the amount is the old plan's price with
     * a leading plus sign: a price of 12.5 yields "+" followed by formatCurrency(2, 12.5). It is
     * null when the screen opened without a plan.
     */
    fun buildAdditionalChargeRow(
        label: String,
    ): RefundRow? {
        return when (val value = launchSelection) {
            is PlanOptionSelected -> RefundRow(
                title = label,
                refundAmountText = "+${formatCurrency(2, value.planQuote.priceDollars)}"
            )
            else -> null
        }
    }

    /**
     * The loading flag tracks the same call that reloadData will make for the updated selection,
     * so the button shows loading only for its own request; resource is a string id for the label.
     */
    fun createActionButton(resource: Int): ActionButtonData {
        val isLoading = when (updatedSelection) {
            PlanOptionNotYetSelected,
            PlanOptionCancel -> noPlanQuoteResult.value is Loading
            is PlanOptionSelected -> planQuoteResult.value is Loading
        }
        return ActionButtonData(resources.getString(resource), isLoading) { reloadData() }
    }

    /**
     * Submits the change for the updated selection. Cancel or no selection cancels the
     * reservation's protection plan, and a selected plan subscribes to its quote under the
     * response's policy id. Each path sets Loading first so the button and error message update
     * through the mediator, then stores the result.
     */
    private fun reloadData() {
        when (val selection = updatedSelection) {
            PlanOptionNotYetSelected,
            PlanOptionCancel -> viewModelScope.launch {
                noPlanQuoteResult.value = Loading()
                val result = reservationRepository.cancelProtectionPlan(dataBundle.reservation.id)
                noPlanQuoteResult.value = result
                // Refresh is posted only after the result is stored, so observers reacting to it
                // see the final state.
                if (result is Success) errors.value = ChangeEvent.Refresh
            }
            is PlanOptionSelected -> viewModelScope.launch {
                planQuoteResult.value = Loading()
                val result = reservationRepository.subscribeToQuote(
                    dataBundle.reservation.id,
                    selection.planQuote.quoteId,
                    dataBundle.availableQuotesResponse.policyId
                )
                planQuoteResult.value = result
                // Same ordering as the cancel path: the result is stored before Refresh is posted.
                if (result is Success) errors.value = ChangeEvent.Refresh
            }
        }
    }

    /**
     * Fallback for selection pairs the screen does not support. It logs the reason with the
     * reservation id, effective date and both selections, then returns a state with no rows, a
     * disabled submit button and a pending card item; the error message still comes from
     * getErrorMessage.
     */
    private fun unexpectedErrorState(text: String): ScreenState {
        val somethingWentWrong = resources.getString(R.string.something_went_wrong)
        neighborLogger.logDebug(
            "PPManagement: $text " +
                    "(Reservation: ${dataBundle.reservation.id}, " +
                    "Effective:$effectiveDate, AtLaunch: $launchSelection, " +
                    "Updated Selection: $updatedSelection"
        )
        return ScreenState(
            title = resources.getString(R.string.unexpected_error),
            summaryCardRows = emptyList(),
            noteRows = emptyList(),
            submitButton = createActionButton(R.string.submit).copy(isEnabled = false),
            paymentCardInfoItem = CardInfoPending,
            errorMessage = getErrorMessage(),
        )
    }

    // A zero amount is shown as free unless told otherwise
    private fun buildAmountRow(
        label: String? = null,
        amount: Double,
        free: Boolean = amount == 0.0,
    ): WhatYouPayTodayRow {
        // For example, buildAmountRow(null, 0.0) gives no subtitle, formatCurrency(2, 0.0) and a
        // highlighted amount, while a nonzero price, as in the Locked new-plan case, is not
        // highlighted.
        return WhatYouPayTodayRow(
            subtitle = label,
            amountText = formatCurrency(2, amount),
            amountHighlighted = free,
        )
    }

    /**
     * Chooses a layout in three steps: the updated selection (cancel or none versus a plan), then
     * the launch selection, then getUpgradeWindow. Plan-to-plan changes first compare protection
     * limits. Every leaf builds a complete ScreenState, and the result, including fallbacks, is
     * always assigned to uiState.
     */
    fun updateUiState() {
        val state = when (val selection = updatedSelection) {
            PlanOptionCancel,
            PlanOptionNotYetSelected -> when (launchSelection) {
                is PlanOptionSelected -> when (getUpgradeWindow()) {
                    // Within the grace period the current plan ends immediately and its price is
                    // listed as a full refund; this is the only cancel layout that shows the card
                    // state.
                    UpgradeWindow.Locked -> {
                        val refundRow = buildAdditionalChargeRow(resources.getString(R.string.full_refund))
                        val immediately = resources.getString(R.string.immediately)
                        ScreenState(
                            title = resources.getString(R.string.confirm),
                            summaryCardRows = buildList<SummaryCardRow?> {
                                add(SpacerRow)
                                // refundRow is non-null here because launchSelection is a plan, so
                                // the list is always spacer then refund.
                                add(refundRow)
                            }.filterNotNull(),
                            noteRows = listOf(
                                NotesRow(
                                    resources.getString(
                                        R.string.your_proection_plan_will_end_x,
                                        immediately
                                    ),
                                    listOf(immediately),
                                    NoteColor.NoteColorDefault
                                ),
                                NotesRow(
                                    resources.getString(
                                        R.string.if_you_choose_to_add_must_do_before_x,
                                        expiryDateText
                                    ),
                                    listOf(expiryDateText),
                                    NoteColor.NoteColorWarning
                                ),
                            ),
                            submitButton = createActionButton(R.string.confirm),
                            paymentCardInfoItem = getPaymentMethodState(),
                            errorMessage = getErrorMessage(),
                        )
                    }
                    // Before the deadline the current plan runs until the effective date and no
                    // payment is involved, so the card item stays pending.
                    UpgradeWindow.Open -> ScreenState(
                        title = resources.getString(R.string.confirm),
                        summaryCardRows = buildList<SummaryCardRow?> {
                            add(SpacerRow)
                        }.filterNotNull(),
                        noteRows = listOf(
                            NotesRow(
                                resources.getString(
                                    R.string.your_current_plan_effective_until_x_then_no_longer_be_protected,
                                    effectiveDateText
                                ),
                                listOf(effectiveDateText),
                                NoteColor.NoteColorDefault
                            ),
                            NotesRow(
                                resources.getString(
                                    R.string.if_you_choose_to_add_must_do_before_x,
                                    expiryDateText
                                ),
                                listOf(expiryDateText),
                                NoteColor.NoteColorWarning
                            )
                        ),
                        submitButton = createActionButton(R.string.confirm),
                        paymentCardInfoItem = CardInfoPending,
                        errorMessage = getErrorMessage(),
                    )
                    // After the deadline the first note matches the Open case, but the second
                    // becomes an error note with an empty list instead of a date.
                    UpgradeWindow.Expired -> ScreenState(
                        title = resources.getString(R.string.confirm),
                        summaryCardRows = buildList<SummaryCardRow?> {
                            add(SpacerRow)
                        }.filterNotNull(),
                        noteRows = listOf(
                            NotesRow(
                                resources.getString(
                                    R.string.your_current_plan_effective_until_x_then_no_longer_be_protected,
                                    effectiveDateText
                                ),
                                listOf(effectiveDateText),
                                NoteColor.NoteColorDefault
                            ),
                            NotesRow(
                                resources.getString(R.string.if_you_cancel_now_more),
                                emptyList(),
                                NoteColor.NoteColorError
                            )
                        ),
                        submitButton = createActionButton(R.string.confirm),
                        paymentCardInfoItem = CardInfoPending,
                        errorMessage = getErrorMessage(),
                    )
                }
                else -> unexpectedErrorState("Non plan selection found for decline")
            }

            is PlanOptionSelected -> when (val current = launchSelection) {
                // Adding a plan when the screen opened without one.
                PlanOptionCancel,
                PlanOptionNotYetSelected -> when (getUpgradeWindow()) {
                    // In the grace period the new plan starts immediately and its monthly price is
                    // the amount due now, so that amount is highlighted only if the price is
                    // exactly 0.0.
                    UpgradeWindow.Locked -> {
                        val immediately = resources.getString(R.string.immediately)
                        ScreenState(
                            title = resources.getString(R.string.check_out),
                            summaryCardRows = buildList<SummaryCardRow?> {
                                add(buildPlanRow())
                                add(
                                    buildAmountRow(
                                        resources.getString(R.string.and_monthly_after_that),
                                        selection.planQuote.priceDollars
                                    )
                                )
                            }.filterNotNull(),
                            noteRows = listOf(
                                NotesRow(
                                    resources.getString(
                                        R.string.your_new_plan_will_become_effective_x,
                                        immediately
                                    ),
                                    listOf(immediately),
                                    NoteColor.NoteColorDefault
                                )
                            ),
                            submitButton = createActionButton(R.string.submit_payment),
                            paymentCardInfoItem = getPaymentMethodState(),
                            errorMessage = getErrorMessage(),
                        )
                    }
                    // Before the deadline nothing is due today: the amount row shows 0.0
                    // highlighted as free, and protection starts on the effective date.
                    UpgradeWindow.Open -> ScreenState(
                        title = resources.getString(R.string.check_out),
                        summaryCardRows = buildList<SummaryCardRow?> {
                            add(buildPlanRow())
                            add(buildAmountRow(null, 0.0))
                        }.filterNotNull(),
                        noteRows = listOf(
                            NotesRow(
                                resources.getString(
                                    R.string.new_plan_effective_x_thats_when_protection_begin,
                                    effectiveDateText
                                ),
                                listOf(effectiveDateText),
                                NoteColor.NoteColorDefault
                            )
                        ),
                        submitButton = createActionButton(R.string.submit_payment),
                        paymentCardInfoItem = getPaymentMethodState(),
                        errorMessage = getErrorMessage(),
                    )
                    // Adding a plan after the deadline has no layout, so the fallback state is
                    // shown.
                    UpgradeWindow.Expired -> unexpectedErrorState("Cannot add new plan outside window")
                }
                is PlanOptionSelected -> {
                    // Protection limits decide the direction: equal limits go to the fallback, a
                    // higher new limit is treated as an upgrade and a lower one as a downgrade.
                    val currentLimit = current.planQuote.protectionLimit
                    val newLimit = selection.planQuote.protectionLimit
                    if (currentLimit == newLimit) unexpectedErrorState("Both plan got same protection limit")
                    else if (currentLimit < newLimit) when (getUpgradeWindow()) {
                        // Lists the old plan's price as a credit, then the new plan and its price.
                        // This button takes its loading flag from planQuoteResult.
                        UpgradeWindow.Locked -> ScreenState(
                            title = resources.getString(R.string.check_out),
                            summaryCardRows = buildList<SummaryCardRow?> {
                                // All three rows are non-null in this branch: the old plan's price
                                // with a plus sign, the new plan's name, then its price.
                                add(buildAdditionalChargeRow(resources.getString(R.string.refund_for_old_plan)))
                                add(buildPlanRow())
                                add(buildPriceRow())
                            }.filterNotNull(),
                            noteRows = emptyList(),
                            submitButton = createActionButton(R.string.submit_payment),
                            paymentCardInfoItem = getPaymentMethodState(),
                            errorMessage = getErrorMessage(),
                        )
                        // Upgrade before the deadline: nothing is due today, the new price is
                        // shown against the effective date, and the card item stays pending.
                        UpgradeWindow.Open -> ScreenState(
                            title = resources.getString(R.string.check_out),
                            summaryCardRows = buildList<SummaryCardRow?> {
                                add(buildPlanRow())
                                add(buildAmountRow(amount = 0.0))
                                add(buildEffectiveDateRow())
                            }.filterNotNull(),
                            noteRows = listOf(
                                NotesRow(
                                    resources.getString(
                                        R.string.new_plan_effective_x_thats_when_protection_begin,
                                        effectiveDateText
                                    ),
                                    listOf(effectiveDateText),
                                    NoteColor.NoteColorDefault
                                )
                            ),
                            submitButton = createActionButton(R.string.submit),
                            paymentCardInfoItem = CardInfoPending,
                            errorMessage = getErrorMessage(),
                        )
                        // Upgrading after the deadline has no layout, so the fallback state is
                        // shown.
                        UpgradeWindow.Expired -> unexpectedErrorState("Cannot add upgrade plan outside window")
                    }
                    else when (getUpgradeWindow()) {
                        // Downgrade in the grace period: the same three rows as the Locked
                        // upgrade, plus a warning that carries the deadline text.
                        UpgradeWindow.Locked -> ScreenState(
                            title = resources.getString(R.string.confirm),
                            summaryCardRows = buildList<SummaryCardRow?> {
                                add(buildAdditionalChargeRow(resources.getString(R.string.refund_for_old_plan)))
                                add(buildPlanRow())
                                add(buildPriceRow())
                            }.filterNotNull(),
                            noteRows = listOf(
                                NotesRow(
                                    resources.getString(
                                        R.string.if_you_choose_to_upgrade_must_do_before_x,
                                        expiryDateText
                                    ),
                                    listOf(expiryDateText),
                                    NoteColor.NoteColorWarning
                                )
                            ),
                            submitButton = createActionButton(R.string.submit),
                            paymentCardInfoItem = getPaymentMethodState(),
                            errorMessage = getErrorMessage(),
                        )
                        // Downgrade before the deadline: the plan name and the price due from the
                        // effective date, with notes for that date and the deadline.
                        UpgradeWindow.Open -> ScreenState(
                            title = resources.getString(R.string.confirm),
                            summaryCardRows = buildList<SummaryCardRow?> {
                                add(buildPlanRow())
                                add(buildEffectiveDateRow())
                            }.filterNotNull(),
                            noteRows = listOf(
                                NotesRow(
                                    resources.getString(
                                        R.string.new_plan_effective_x_thats_when_protection_begin,
                                        effectiveDateText
                                    ),
                                    listOf(effectiveDateText),
                                    NoteColor.NoteColorDefault
                                ),
                                NotesRow(
                                    resources.getString(
                                        R.string.if_you_choose_to_upgrade_must_do_before_x,
                                        expiryDateText
                                    ),
                                    listOf(expiryDateText),
                                    NoteColor.NoteColorWarning
                                )
                            ),
                            submitButton = createActionButton(R.string.confirm),
                            paymentCardInfoItem = CardInfoPending,
                            errorMessage = getErrorMessage(),
                        )
                        // Unlike an upgrade, a downgrade after the deadline still gets a layout;
                        // the deadline warning is replaced by an error note with no highlighted
                        // text.
                        UpgradeWindow.Expired -> ScreenState(
                            title = resources.getString(R.string.confirm),
                            summaryCardRows = buildList<SummaryCardRow?> {
                                add(buildPlanRow())
                                add(buildEffectiveDateRow())
                            }.filterNotNull(),
                            noteRows = listOf(
                                NotesRow(
                                    resources.getString(
                                        R.string.new_plan_effective_x_thats_when_protection_begin,
                                        effectiveDateText
                                    ),
                                    listOf(effectiveDateText),
                                    NoteColor.NoteColorDefault
                                ),
                                NotesRow(
                                    resources.getString(R.string.if_you_downgrade_now_more),
                                    emptyList(),
                                    NoteColor.NoteColorError
                                )
                            ),
                            submitButton = createActionButton(R.string.confirm),
                            paymentCardInfoItem = CardInfoPending,
                            errorMessage = getErrorMessage(),
                        )
                    }
                }
            }
        }
        // LiveData's setValue must run on the main thread; init, the mediator callbacks and the
        // viewModelScope coroutines all run there.
        uiState.value = state
    }
}
