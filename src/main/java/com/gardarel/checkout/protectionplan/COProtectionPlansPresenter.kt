/*
 * Runs the protection-plan step of checkout. It keeps a local copy of the reservation checkout
 * state and fetches protection plan quotes for it. It then merges the state, the quote result and
 * a confirm-dialog flag into one screen state. Any change to localStateData,
 * availableProtectionPlans or showAreYouSureDialog makes the MediatorLiveData run refreshState,
 * which rebuilds the whole ScreenState. The callbacks inside that ScreenState write back into
 * those same LiveData fields, which closes the loop. One-off actions (dialing, opening the help
 * article, navigating) go out through event. onCheckoutStateUpdated must be called before anything
 * happens, because only the first state it accepts starts the quote fetch.
 */
package com.gardarel.checkout.protectionplan

import android.content.res.Resources

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.hadilq.liveevent.LiveEvent
import com.gardarel.checkout.ProtectionSelection
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.events.PressEvent
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.protection.Deductible
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.fromDateToNeighborString
import com.gardarel.utils.fromNeighborStringToJodaDate

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.joda.time.DateTime

class COProtectionPlansPresenter @Inject constructor(
    val resources: Resources,
    val reservationRepository: ReservationRepository,
    val urlHelper: NeighborURLHelper,
    val store: Store,
    val logger: NeighborLogger,
) : ViewModel() {

    /**
     * The screen's own copy of checkout state. It is replaced from outside only through
     * onCheckoutStateUpdated; the selection handlers below change it with copy. It stays null
     * until the first state arrives, and while it is null every copy-based update also leaves it
     * null.
     */
    val localStateData = MutableLiveData<ReservationCheckoutState>()
    /**
     * Holds the quote fetch result. It is null until refreshQuotes first runs, and that null is
     * rendered as Loading.
     */
    var availableProtectionPlans = MutableLiveData<Resource<AvailableQuotesResponse>>()
    /**
     * Drives the shown flag of AreYouSureDialogData. Next sets it to true when the guest has
     * declined; every dialog action sets it back to false.
     */
    var showAreYouSureDialog = MutableLiveData(false)

    /**
     * All three sources run the same full rebuild, so it does not matter which one changed.
     */
    val screenState = MediatorLiveData<Resource<ScreenState>>().apply {
        addSource(localStateData) { refreshState() }
        addSource(availableProtectionPlans) { refreshState() }
        addSource(showAreYouSureDialog) { refreshState() }
    }

    /**
     * Carries one-shot actions to the view, kept apart from screenState so they are not replayed
     * as state.
     */
    val event = LiveEvent<Event>()

    /**
     * While loading, or before any fetch, the previous ScreenState data is kept, so the view can
     * go on showing the old options during a retry.
     */
    private fun refreshState() {
        screenState.value = when (val availablePP = availableProtectionPlans.value) {
            is Loading -> Loading(data = screenState.value?.data)
            is NetworkError -> availablePP.mapErrorType()
            is Success -> Success(prepareScreenState(availablePP.data))
            null -> Loading(data = screenState.value?.data)
        }
    }

    /**
     * Runs after each quote fetch. It rebinds a prior Selected choice to the matching quote in the
     * new response. The ids on both sides are overwritten before comparing, so a quote whose other
     * fields are equal still matches when its id differs. A Declined or YetToDecide selection is
     * left alone.
     */
    private fun updateLocalPlanSelection() {
        val protectionSelection = localStateData.value?.protectionSelection
        if (protectionSelection is ProtectionSelection.Selected) {
            // Quotes are matched with their id ignored
            val previouslySelectedQuote = protectionSelection.selectedQuote.copy(id = "")
            val updatedSelectedQuote =
                availableProtectionPlans.value?.data?.quotes?.find { it.copy(id = "") == previouslySelectedQuote }
            val updatedPolicyId = availableProtectionPlans.value?.data?.policyId
            val updatedUpgradeDeadline = availableProtectionPlans.value?.data?.upgradeDeadlineString
            // If there is no matching quote, or the response lacks a policy id or deadline, the
            // selection is reset to YetToDecide instead of keeping a stale quote.
            if (updatedSelectedQuote != null && updatedPolicyId != null && updatedUpgradeDeadline != null) {
                localStateData.value =
                    localStateData.value?.copy(
                        protectionSelection = ProtectionSelection.Selected(
                            updatedPolicyId,
                            updatedUpgradeDeadline,
                            updatedSelectedQuote
                        )
                    )
            } else localStateData.value =
                localStateData.value?.copy(protectionSelection = ProtectionSelection.YetToDecide)
        }
    }

    /**
     * Built fresh on every refresh from the current quotes and the current selection; no earlier
     * ScreenState is reused.
     */
    private fun prepareScreenState(availableQuotesResponse: AvailableQuotesResponse): ScreenState {
        val allQuotes = availableQuotesResponse.quotes
        val protectionSelection = localStateData.value?.protectionSelection
        val isCurrentGuestInformationValid = protectionSelection is ProtectionSelection.Selected
        val selectedQuote = if (protectionSelection is ProtectionSelection.Selected)
            protectionSelection.selectedQuote else null

        // isSelected compares whole quotes, id included. It matches after updateLocalPlanSelection
        // has swapped in the quote object from this response.
        val selectionOptions = allQuotes.map { currentQuote ->
            SelectionOption(
                currentQuote,
                isSelected = currentQuote == selectedQuote,
                getAttentionNoteForPlan(currentQuote, allQuotes),
                readableDeductible = currentQuote.deductible.readableValue(resources),
                onOptionClickedAction = {
                    onSelectionOptionClicked(
                        availableQuotesResponse.policyId,
                        availableQuotesResponse.upgradeDeadlineString,
                        currentQuote
                    )
                }
            )
        }

        // Next is enabled only when a plan is chosen or protection is declined; YetToDecide or a
        // missing state disables it.
        val nextButtonState =
            isCurrentGuestInformationValid || protectionSelection is ProtectionSelection.Declined
        val declineOptionAppearance = if (protectionSelection is ProtectionSelection.Declined)
            DeclineOptionAppearance.SelectedOptionAppearance(getDeadline())
        else DeclineOptionAppearance.TextButtonOptionAppearance

        // The cheapest quote by monthly price is offered in the confirm dialog. An empty quote
        // list yields null, and then no dialog data at all.
        val minimumPlanQuote = allQuotes.minByOrNull { it.monthlyPrice }
        return ScreenState(
            selectionOptions = selectionOptions,
            prepareAreYouSureDialogData(minimumPlanQuote),
            enableNextButton = nextButtonState,
            declineOptionAppearance = declineOptionAppearance,
            prepareProtectionPlanInfoDialogData(protectionSelection),
            onGiveUsACallClickAction = ::onCallNeighborClicked,
            nextButtonClickAction = ::onNextClicked,
            onLearnMoreClickedFromInfoDialog = {
                event.value = Event.OpenCustomChromeTab(urlHelper.protectionPlanHelpArticleUrl)
            },
            onDeclineOptionClicked = {
                trackProtectionPlanDeclineOptionClick()
                setDeclineSelection()
            }
        )
    }

    /**
     * Maps the selection to deductible info: no state or undecided gives the Static info, declined
     * gives None, and a chosen plan picks percentage or dollar info from its deductible flag.
     */
    private fun prepareProtectionPlanInfoDialogData(protectionSelection: ProtectionSelection?): ProtectionPlanInfoDialogData {
        val deductibleInfo = when (protectionSelection) {
            ProtectionSelection.YetToDecide -> DeductibleInfo.Static
            ProtectionSelection.Declined -> DeductibleInfo.None
            is ProtectionSelection.Selected -> {
                if (protectionSelection.selectedQuote.deductible.isPercentageBased)
                    DeductibleInfo.PercentageBasedDeductible(protectionSelection.selectedQuote.deductible)
                else
                    DeductibleInfo.DollarBasedDeductible(protectionSelection.selectedQuote.deductible)
            }
            null -> DeductibleInfo.Static
        }
        return ProtectionPlanInfoDialogData(deductibleInfo)
    }

    /**
     * Returns null when there are no quotes, because the dialog has no cheapest plan to offer.
     */
    private fun prepareAreYouSureDialogData(minimumPlanQuote: ProtectionPlanQuote?): AreYouSureDialogData? {
        if (minimumPlanQuote == null) return null
        return AreYouSureDialogData(
            shown = showAreYouSureDialog.value == true,
            minimumPlanQuote = minimumPlanQuote,
            chooseMinimumClickAction = ::onChooseMinimumClickedFromDialog,
            declineProtectionClickAction = ::onDeclineProtectionClickedFromDialog,
        ) { showAreYouSureDialog.value = false }
    }

    /**
     * Hides the dialog and records Declined before navigating, so the checkout state already holds
     * the decline when the next page opens.
     */
    private fun onDeclineProtectionClickedFromDialog() {
        showAreYouSureDialog.value = false
        setDeclineSelection()
        goToNextPage()
    }

    private fun goToNextPage() {
        event.value =
            Event.NavigateToDir(
                COProtectionPlansFragmentDirections.actionCOProtectionPlansFragmentToReservationCheckoutConfirmAndPayFragment()
            )
    }

    /**
     * Declining from the inline option only changes the selection. Navigation happens later,
     * through Next and the confirm dialog.
     */
    private fun setDeclineSelection() {
        localStateData.value =
            localStateData.value?.copy(protectionSelection = ProtectionSelection.Declined)
    }

    /**
     * The dialog is hidden even when there are no quotes and the method returns early. On success
     * the cheapest plan is selected but no navigation happens, so the guest stays on this screen.
     */
    private fun onChooseMinimumClickedFromDialog() {
        showAreYouSureDialog.value = false
        val minimumMonthlyQuote = availableProtectionPlans.value?.data?.quotes?.let { planQuotes ->
            planQuotes.minByOrNull { it.monthlyPrice }
        } ?: return
        val protectionPlanState = availableProtectionPlans.value?.data ?: return
        trackProtectionPlanClick(minimumMonthlyQuote)
        localStateData.value =
            localStateData.value?.copy(
                protectionSelection = ProtectionSelection.Selected(
                    protectionPlanState.policyId,
                    protectionPlanState.upgradeDeadlineString, minimumMonthlyQuote
                )
            )
    }


    /**
     * Only the quote with the lowest coverageLimit gets the note; minByOrNull takes the first such
     * quote. Because the check uses equality, a quote equal to that one also gets the note.
     */
    private fun getAttentionNoteForPlan(
        planQuote: ProtectionPlanQuote,
        protectionPlanQuotes: List<ProtectionPlanQuote>
    ): String? {
        val defaultPlan = protectionPlanQuotes.minByOrNull { it.coverageLimit }
        return if (defaultPlan == planQuote)
            resources.getString(
                R.string.decline_protection_option_body,
                getDeadline()
            ) else null
    }

    /**
     * Formats the upgrade deadline as the full month name followed by the day. A missing or
     * unparseable deadline falls back to the unknown string resource.
     */
    private fun getDeadline() =
        availableProtectionPlans.value?.data?.upgradeDeadlineString?.let {
            fromNeighborStringToJodaDate(
                dateString = it
            )?.toString("MMMM d")
        } ?: resources.getString(R.string.unknown)

    /**
     * Declined does not navigate directly; it first raises the confirm dialog, whose actions
     * decide. Any other state does nothing, which matches the disabled Next button.
     */
    private fun onNextClicked() {
        when (localStateData.value?.protectionSelection) {
            ProtectionSelection.Declined -> showAreYouSureDialog.value = true
            is ProtectionSelection.Selected -> goToNextPage()
            else -> {}
        }
    }

    private fun onCallNeighborClicked() {
        event.value =
            Event.InitiatePhoneDialer(resources.getString(R.string.protection_plan_help_number_dialable))
    }

    private fun onSelectionOptionClicked(
        policyId: String,
        upgradeDeadlineString: String,
        selectedPlanQuote: ProtectionPlanQuote
    ) {
        trackProtectionPlanClick(selectedPlanQuote)
        localStateData.value =
            localStateData.value?.copy(protectionSelection = ProtectionSelection.Selected(
                policyId,
                upgradeDeadlineString,
                selectedPlanQuote
            ))
    }

    /**
     * Logs the chosen quote's name, coverage, deductible value and type, and price in cents.
     */
    private fun trackProtectionPlanClick(selectedPlanQuote: ProtectionPlanQuote) {
        logger.logEvent(
            PressEvent.PressProtectionPlanQuoteOption(
                selectedPlanQuote.name,
                selectedPlanQuote.coverageLimit,
                selectedPlanQuote.deductible.value,
                selectedPlanQuote.deductible.type,
                selectedPlanQuote.priceCents
            )
        )
    }

    /**
     * Reuses the quote-option press event, with a "decline" name and zeroed or blank fields in
     * place of plan data.
     */
    private fun trackProtectionPlanDeclineOptionClick() {
        logger.logEvent(
            PressEvent.PressProtectionPlanQuoteOption("decline", 0.0, 0, "", 0)
        )
    }

    /**
     * The first state is always accepted. After that a new state replaces the local copy only when
     * protectionSelectionChanged reports a difference. Only the first accepted state starts a
     * quote fetch, so later checkout changes never refetch.
     */
    fun onCheckoutStateUpdated(newState: ReservationCheckoutState) {
        if (localStateData.value == null || localStateData.value!!.protectionSelectionChanged(
                newState
            )
        ) {
            val isFirstState = localStateData.value == null
            localStateData.value = newState
            if (isFirstState) refreshQuotes(newState)
        }
    }

    /**
     * Skips when a fetch has succeeded or is running, which prevents duplicate requests. So a
     * fetch runs only on the first call or after a NetworkError. The inputs are read from newState
     * before launching.
     */
    private fun refreshQuotes(newState: ReservationCheckoutState) {
        if (availableProtectionPlans.value is Success || availableProtectionPlans.value is Loading) return
        availableProtectionPlans.value = Loading()
        val duration = newState.rentalDuration
        val startTimestamp = newState.startDate?.first?.time
        val message = newState.rentalMessage
        val storing = newState.rentalStorage
        val dmvItemTypeParams = newState.dmvItemTypeParams
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            if (!isSufficientInfoAvailableToFetchPP(
                    duration,
                    startTimestamp,
                    message,
                    newState,
                    storing
                )
            ) {
                logger.logError(
                    "Could not fetch protection plan quotes: duration: $duration " +
                            ":: startTimeStamp: $startTimestamp " +
                            ":: message: $message " +
                            ":: storing: $storing" +
                            ":: renterId: ${store.getUserId()}"
                )
                // Storing a NetworkError instead of Loading lets onRetryClicked pass the guard in
                // refreshQuotes again.
                availableProtectionPlans.value =
                    NetworkError("Please go back and add missing information.")
                return@launch
            }

            // startTimestamp cannot be null here, because the sufficiency check has already
            // rejected that case.
            val stringStartDate = fromDateToNeighborString(DateTime(startTimestamp))
            // storing and message can still be null when their exemptions apply, so they are sent
            // as empty strings. dmvItemTypeParams is passed as it is.
            availableProtectionPlans.value =
                reservationRepository.getAvailableProtectionPlanQuotes(
                    renterId = store.getUserId(),
                    listingId = newState.listing.id,
                    duration = duration ?: "",
                    startDate = stringStartDate,
                    storing = storing ?: "",
                    message = message ?: "",
                    dmvItemTypeParams = dmvItemTypeParams
                )
            // Must run after the result has been assigned, because it reads the new quotes from
            // availableProtectionPlans.
            updateLocalPlanSelection()
        }
    }

    /**
     * Requires a non-blank duration and a start time. It also requires a message unless the state
     * is quick move-in, and a storage description unless dmvItemTypeParams is non-empty. For
     * example, a quick move-in with a null message but with storing set passes.
     */
    private fun isSufficientInfoAvailableToFetchPP(
        duration: String?,
        startDateTimeStamp: Long?,
        message: String?,
        reservationCheckoutState: ReservationCheckoutState,
        storing: String?
    ): Boolean {
        return if (
            duration.isNullOrBlank() ||
            startDateTimeStamp == null
        )
            false
        else if (message == null && !reservationCheckoutState.isQuickMoveIn) {
            false
        } else if (storing == null && reservationCheckoutState.dmvItemTypeParams.isNullOrEmpty()) {
            false
        } else
            true
    }

    /**
     * Does nothing without a state. It only starts a new fetch after an error, since refreshQuotes
     * ignores Success and Loading.
     */
    fun onRetryClicked() {
        localStateData.value?.let { refreshQuotes(it) }
    }

    /**
     * Everything the view renders, plus the callbacks it must call back into the presenter.
     */
    data class ScreenState(
        val selectionOptions: List<SelectionOption>,
        val areYouSureDialogData: AreYouSureDialogData?,
        val enableNextButton: Boolean,
        val declineOptionAppearance: DeclineOptionAppearance,
        val protectionPlanInfoDialogData: ProtectionPlanInfoDialogData,
        val onGiveUsACallClickAction: () -> Unit,
        val nextButtonClickAction: () -> Unit,
        val onLearnMoreClickedFromInfoDialog: () -> Unit,
        val onDeclineOptionClicked: () -> Unit
    )

    data class ProtectionPlanInfoDialogData(val deductibleInfo: DeductibleInfo)

    /**
     * Static covers no state and an undecided guest, None covers a declined guest, and the other
     * two carry the chosen plan's deductible.
     */
    sealed class DeductibleInfo {
        data class PercentageBasedDeductible(val deductible: Deductible) : DeductibleInfo()

        data class DollarBasedDeductible(val deductible: Deductible) : DeductibleInfo()

        object None : DeductibleInfo()

        object Static : DeductibleInfo()
    }

    /**
     * One-shot actions emitted through event for the view to perform.
     */
    sealed class Event {
        data class InitiatePhoneDialer(val phoneNumber: String) : Event()

        data class OpenCustomChromeTab(val url: String) : Event()

        data class NavigateToDir(val directions: NavDirections) : Event()
    }

    /**
     * SelectedOptionAppearance is used only when protection is declined and carries the formatted
     * deadline; otherwise decline shows as a text button.
     */
    sealed class DeclineOptionAppearance {
        data class SelectedOptionAppearance(val deadlineDate: String) :
            DeclineOptionAppearance()

        object TextButtonOptionAppearance : DeclineOptionAppearance()
    }

    /**
     * shown mirrors showAreYouSureDialog at the time the screen state was built.
     */
    data class AreYouSureDialogData(
        val shown: Boolean,
        val minimumPlanQuote: ProtectionPlanQuote,
        val chooseMinimumClickAction: () -> Unit,
        val declineProtectionClickAction: () -> Unit,
        val dismissAction: () -> Unit
    )

    /**
     * attentionNote is non-null only for the lowest-coverage quote.
     */
    data class SelectionOption(
        val planQuote: ProtectionPlanQuote,
        val isSelected: Boolean,
        val attentionNote: String? = null,
        val readableDeductible: String,
        val onOptionClickedAction: () -> Unit
    )
}
