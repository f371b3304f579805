/*
 * Runs a reservation checkout for one listing. The checkout state lives in uiState, and results
 * and navigation go out through LiveData. reserveSpace clears the last result, builds a
 * reservation request from the current state and posts success or failure in reservationResult.
 * onActivityResult switches the account to renter, then refreshes renter info and preapproval
 * status into the same state. summaryResult turns each uiState change into a loaded summary dialog
 * state, and onScreenResult picks the next enabled flow step from the navigator and emits a
 * NavigationAction.
 */
package com.gardarel.checkout

import android.content.res.Resources

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsEvent
import com.gardarel.authentication.authprovider.setLiveDataValue
import com.gardarel.checkout.navigation.CheckoutNavigator
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.checkout.summarydialog.SummaryDialogState
import com.gardarel.models.hasRentalAnswers
import com.gardarel.models.questionnaireAnswerPairs
import com.gardarel.neighborutils.NeighborUtils
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.neighborutils.checkouthelper.CheckoutHelper
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.fee.FeeRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.CreateReservation
import com.gardarel.repositories.network.reservation.ProtectionPlanInfo
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationRequest
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.reservation.SecondaryContactInfo
import com.gardarel.repositories.network.reservation.storageItemsFor
import config.RemoteConfigRepository
import livedata.SingleLiveEvent
import logging.Logger
import screenflow.FlowNavigation.NavigationAction
import screenflow.FlowNavigation.NavigationRequestInfo
import session.AccountType
import session.SessionManager
import summary.SummaryParams
import ui.UiEvent

import kotlinx.coroutines.launch

/**
 * Holds checkout state for the given listingId, which is used both for the reservation request and
 * for the preapproval lookup; the injected repositories and helpers do the network and
 * questionnaire work.
 */
class ReservationCheckoutViewModel constructor(
    val resources: Resources,
    val store: SessionStore,
    val listingRepository: ListingRepository,

    reservationRepository: ReservationRepository,
    remoteConfigRepository: RemoteConfigRepository,

    val logger: Logger,
    feeRepository: FeeRepository,
    val navigator: CheckoutNavigator,
    val questionnaireHelper: RentalQuestionnaireHelper,
    val neighborUtils: NeighborUtils,
    val sessionManager: SessionManager,
    val coNetworkHelper: CheckoutHelper,
    val checkoutConfig: CheckoutConfig,
    val listingId: Int,
) : ViewModel(){

    init {
        // Created but never stored.
        MutableLiveData<Any>()
    }

    val isLoading = SingleLiveEvent<Boolean>()
    val message = SingleLiveEvent<String>()
    val uiState = MutableLiveData<CheckoutState>()

    val pendingEvent = SingleLiveEvent<UiEvent>()

    val toastEvent = SingleLiveEvent<CheckoutEvent>()

    // Which screen to show currently.
    val navigationTarget = MutableLiveData(CheckoutNavigator.NavigationTarget())

    /**
     * reserveSpace passes null to this through setLiveDataValue before each attempt; afterwards it
     * holds Success with the listing and returned data, or Failure with a message.
     */
    val reservationResult = MutableLiveData<Resource<ReservationWithListing>>()

    val selectedItems = ArrayList<Any>()

    // Follows the checkout state to keep the summary dialog up to date
    val summaryResult: MediatorLiveData<Resource<SummaryDialogState>> =
            MediatorLiveData<Resource<SummaryDialogState>>().also { mediator ->
                mediator.addSource(uiState) { state ->
                    mediator.value = Success(SummaryDialogState(state), Resource.Status.Loaded)
                }
            }

    /**
     * Written only by onScreenResult, and only when a next destination was found.
     */
    val navigationAction = MutableLiveData<NavigationAction>()

    private suspend fun createReservation(cardToken: String,
                                          chargeMethodId: String) {
        // Without a checkout state no request can be built, so the review error string is posted
        // as a Failure and no network call is made.
        val state = uiState.value ?: run {
            reservationResult.value = Failure(
                    resources.getString(R.string.renter_review_listings_error_message)
            )
            return
        }

        val protectionSelectionInfo = state.protectionSelection
        // Only a Selected protection yields plan and coverage ids; Declined and Unselected both
        // leave them null in the request.
        val protectionPlanInfo =
            when (protectionSelectionInfo) {
                is ProtectionSelection.Selected ->
                    ProtectionPlanInfo(
                            protectionSelectionInfo.planId,
                            protectionSelectionInfo.coverage.id
                    )
                else -> null
            }
        // Three-valued flag later sent as a string: Declined gives "true", Unselected gives null,
        // and Selected or any other selection gives "false".
        val isDecline = when (protectionSelectionInfo) {
            is ProtectionSelection.Declined -> true
            is ProtectionSelection.Unselected -> null
            else -> false
        }

        // Photo ids go only when the listing requires checkout photos and at least one photo
        // exists; an empty or missing list becomes null, as does any listing whose
        // requiresCheckoutPhotos is false or null.
        val photos = if (state.listing.requiresCheckoutPhotos == true) {
            state.photos?.takeIf { it.isNotEmpty() }?.map { photo -> photo.id }
        } else {
            null
        }

        // Create reservation details
        val details = CreateReservation(state.listingId.toString(), state.moveInDate)

        val hasQuestionnaireAnswers = uiState.value?.let {
            val metadata = it.userMetadata
            if (metadata == null || !hasRentalAnswers(metadata)) true else null
        }

        // The request is built by position: the first argument is 0, missing contact fields become
        // empty strings except secondaryPhone, and "PPP" is sent only for a Selected protection,
        // otherwise an empty string.
        val result = listingRepository.createReservation(
            this.listingId,
                ReservationRequest(
                        0,
                        cardToken,
                        chargeMethodId,
                        details,
                        SecondaryContactInfo(
                                state.contactInfo.altFirstName ?: "",
                                state.contactInfo.altLastName ?: "",
                                state.contactInfo.altPhoneNumber ?: "",
                                state.contactInfo.secondaryEmail ?: "",
                                state.contactInfo.secondaryFirstName ?: "",
                                state.contactInfo.secondaryLastName ?: "",
                                state.contactInfo.secondaryPhoneNumber ?: "",
                                state.contactInfo.secondaryPhoneExt ?: "",
                                state.contactInfo.secondaryPhone
                        ),
                        state.hostMessage,
                        state.unitCount,
                        protectionPlanInfo?.protectionPlanId,
                        protectionPlanInfo?.coverageId,
                        isDecline?.toString(),
                    state.searchId,
                    hasQuestionnaireAnswers,
                        if (protectionSelectionInfo is ProtectionSelection.Selected) "PPP" else "",
                    storageItemsFor(state.storageClasses, state.storageDomains),
                    state.isValid(),
                    if (state.isValid() && state.storageClasses?.isNotEmpty() == true) {
                        // valreBex is sent only when the state is valid and at least one storage
                        // class is chosen; a valid state with null or empty storageClasses sends
                        // null.
                        state.valreBex
                    } else {
                        null
                    },
                    photos)
        )
        // Results that are neither Success nor Failure leave reservationResult as it was set
        // before the call.
        when (result) {
            is Success -> {
                // The analytics event carries listingId and searchId, with an empty string when
                // searchId is null, and is logged before the success result is posted.
                val questionnaireCompleteEvent = AnalyticsEvent.Named(
                    "checkout questionnaire",
                    Pair("listingId", listingId.toString()),
                    Pair("searchId", state.searchId ?: "")
                )
                logger.logEvent(questionnaireCompleteEvent, false)
                reservationResult.value = Success(
                        ReservationWithListing(state.listing, result.data),
                        Resource.Status.Loaded
                )
            }
            is Failure ->
                reservationResult.value = Failure(result.message)
            else -> {}
        }
    }

    private suspend fun refreshPreapprovalStatus() {
        // Get preapproval status
        val preApprovalStatus = coNetworkHelper.fetchPreapprovalStatus(listingId)
        // With no current state, the safe call keeps uiState null and the fetched status is
        // dropped.
        uiState.value = uiState.value?.copy(preApprovalStatus = preApprovalStatus)
    }

    private suspend fun refreshRenterInfo() {
        val result = coNetworkHelper.fetchRenterInfo()
        // A failed fetch leaves the current renter info in place; nothing is reported.
        if (result is Success) {
            uiState.value = uiState.value?.copy(renterInfo = result.data)
        }
    }

    fun getSummaryParams(): SummaryParams {
        // Answers come from the questionnaire helper's current answers, and only the elements that
        // are Pair instances are kept.
        val questionnaireAnswers = questionnaireAnswerPairs(questionnaireHelper.currentAnswers())
                .filterIsInstance<Pair<String, Any>>()

        // Set express rental modes
        val state = uiState.value
        val expressDetails = state?.expressCheckoutData?.expressDetails
        // An express rental means express details carrying a start date; with no state, no express
        // data or no start date the flag is false.
        val isExpressRental = expressDetails?.startDate != null

        return SummaryParams(listingId, questionnaireAnswers, isExpressRental)
    }

    fun onActivityResult() {
        // One coroutine runs the steps in order, so the account type is set before renter info is
        // fetched and the preapproval refresh comes last; the work is cancelled with
        // viewModelScope.
        viewModelScope.launch {
            sessionManager.setAccountType(AccountType.Renter)
            refreshRenterInfo()
            refreshPreapprovalStatus()
        }
    }

    /**
     * Clears any earlier result before the new request starts, so a stale outcome from a previous
     * attempt is not left in reservationResult while this one runs.
     */
    fun reserveSpace(cardToken: String, chargeMethodId: String) {
        viewModelScope.launch {
            // Reset reservation api result
            setLiveDataValue(null, reservationResult)
            // Create reservation
            createReservation(cardToken, chargeMethodId = chargeMethodId)
        }
    }

    // Triggers when result of any screen is set
    fun onScreenResult(request: NavigationRequestInfo) {
        val state = uiState.value
        val nextScreen = with(navigator) {
            // An explicit nextDestinationId from the request wins; otherwise the next step is
            // computed from the navigator's steps for the current state.
            val nextActionable = request.nextDestinationId ?: run {
                val steps = stepsFor(state)
                val lastEnabled = steps.lastOrNull { it.isEnabled }
                if (lastEnabled == null || request.destinationId != lastEnabled.step.destinationId) {
                    // next enabled step after the current one
                    val destinationIds = steps.map { it.step.destinationId }
                    // Example: steps A enabled, B disabled, C enabled. A result from A finds C as
                    // the last enabled step, searches after A and returns C. A result from C
                    // matches the last enabled step and yields null. An id missing from the list
                    // gives indexOf -1, so the search starts at index 0 and returns the first
                    // enabled step.
                    steps.subList(destinationIds.indexOf(request.destinationId) + 1, steps.size)
                            .filter { it.isEnabled }.firstOrNull()?.step?.destinationId
                } else {
                    null
                }
            }

            // Must handle any navigation
            if (buildInfo.isDebug() && (nextActionable == null)) {
                // In debug builds a missing next screen fails fast with this exception; in other
                // builds null falls through and no navigation action is emitted.
                throw IllegalStateException("Navigation is not handled by default. Either add handling here by ensuring nextScreen to launch is not null. " +
                        "Or handle navigation locally and dont call this function")
            }
            nextActionable
        }
        // isStartNew holds for results from the confirm-and-pay or initial loading steps, while
        // clearChild is false only for the initial loading step.
        val isStartNew = request.destinationId == COFlowStep.ConfirmAndPayStep.destinationId ||
                request.destinationId == COFlowStep.InitialLoadingStep.destinationId

        val clearChild = request.destinationId != COFlowStep.InitialLoadingStep.destinationId
        val action = nextScreen?.let {
            NavigationAction(it, request.args, request.popUpToId, request.popUpInclusive, isStartNew, clearChild)
        }
        action?.let { navigationAction.value = it }
    }

    /**
     * Creates the view model for a given listingId, the only value the caller supplies here.
     */
    interface ViewModelFactory {
        fun create(listingId: Int): ReservationCheckoutViewModel
    }
}
