/*
 * Holds the state for one listing's checkout flow and turns it into a reservation request. On
 * creation it seeds a ReservationCheckoutState with defaults and restores the start date, duration
 * and storage saved in the checkout store. It then loads the host and other remote data in one
 * coroutine, each step copying the latest state into uiState. The summary dialog data is rebuilt
 * from uiState on every change. submitReservation reads the final state, builds a
 * ReservationRequest and publishes the outcome in reservationResult; handleNavigation turns flow
 * requests into navigationRequest values.
 */
package com.gardarel.checkout

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import checkout.flow.MonthlyPaymentInfo
import checkout.flow.SecondaryContactFormData
import app.payment.billing.SourceCreator
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.checkout.navigation.CheckoutFlowController
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.User
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.dmvitems.VehicleInfo
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.CreateReservation
import com.gardarel.repositories.network.reservation.ProtectionPlanInfo
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationRequest
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.reservation.SecondaryContactInfo
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.remoteconfig.RemoteConfigRepository
import com.stripe.android.Stripe
import app.fees.FeeRepository
import app.navigation2.FlowNavigation.FlowNavData
import app.navigation2.FlowNavigation.FlowNavRequest
import animation.FormatUtils
import kotlinx.coroutines.launch
import app.links.VehicleInfoCache
import app.links.listingLabel
import livedata.SingleLiveEvent
import dates.DateFormatter
import app.analytics.Logger
import androidx.navigation.NavDirections
import org.joda.time.DateTime
import app.pricing.COListingInfo
import app.pricing.COSummaryDialogInfo

/**
 * Every loader and submitReservation read listing, requestId and source from the constructor,
 * while all mutable checkout data lives in uiState.
 */
class CheckoutViewModel(
    val resources: Resources,
    val checkoutStore: UserPreferences,
    val listing: Listing,
    val requestId: Int?,
    val listingRepository: ListingRepository,
    val reservationRepository: ReservationRepository,
    val source: String?,
    cacheRecordProxy: Stripe,
    colorSpaces: SourceCreator,
    val userRepository: UserRepository,
    val featureFlags: RemoteConfigRepository,
    reviewRepository: ReviewRepository,
    val eventBus: Logger,
    val chatRepository: ChatRepository,
    val feeCalculator: FeeRepository,
    val flowNavigator: CheckoutFlowController,
    val checkoutArgs: VehicleInfoCache
) : ViewModel() {
    /**
     * Holds the listing's host user once getUser succeeds; it stays null on failure or before the
     * fetch ends.
     */
    var currentUser: User? = null

    var isUserLoaded = false

    /**
     * Written only by submitReservation: Success with the created reservation, or ErrorResource
     * with a message.
     */
    val reservationResult = MutableLiveData<Resource<ReservationWithListing>>()

    /**
     * Single source of checkout data; every update is a copy of the latest value, so fields set by
     * one loader survive later ones.
     */
    val uiState = MutableLiveData<ReservationCheckoutState>()

    // Nav emitter
    val navigationCommand = SingleLiveEvent<NavDirections>()
    val dialogEvent = SingleLiveEvent<Unit>()

    /**
     * Starts at step 0 of 1 until the flow reports real progress.
     */
    val flowStep = MutableLiveData<CheckoutFlowController.ProgressInfo>(
        CheckoutFlowController.ProgressInfo(currentProgress = 0, maxProgress = 1)
    )

    val continueEnabled = SingleLiveEvent<Boolean>()
    val snackbarText = SingleLiveEvent<String>()

    /**
     * Derived from uiState, so it always reflects the latest listing, host and pricing data.
     */
    val summaryResult = MediatorLiveData<Resource<COSummaryDialogInfo>>()

    val navigationRequest = MutableLiveData<FlowNavData>()

    /**
     * The sources are registered before loadData sets the first state, so the seeded state already
     * reaches summaryResult.
     */
    init {
        // MediatorLiveData runs this only while summaryResult has an active observer; the host
        // name falls back to an empty string when no host is loaded yet.
        summaryResult.addSource(uiState) { state ->
            val listingInfo = COListingInfo(
                title = state.listing.listingLabel(state.listingMetadata),
                photoUrl = state.listing.imageUrl,
                cityState = state.listing.cityState,
                hostName = state.host?.formatName(true) ?: "",
                hostPhotoUrl = state.host?.profilePhoto?.displayUrl
            )

            val pricingState = state.buildPricingState(resources, null)

            summaryResult.value = Success(
                COSummaryDialogInfo(
                    listingInfo,
                    pricingState
                )
            )
        }

        // Continue availability derived from the checkout state
        val canContinue = MediatorLiveData<Boolean>()
        canContinue.addSource(uiState) {
            canContinue.value = !it.isQuickMoveIn && !it.isPreApproved
        }

        loadData()
    }

    /**
     * Seeds defaults first so every later copy() call can use uiState.value!! safely within this
     * method.
     */
    private fun loadData() {
        val now = DateTime()
        // The start-date window runs from now to one year ahead; it bounds the picker and the
        // restored date.
        val nextYear = DateTime().plusYears(1)
        val indefinite =
            resources.getString(R.string.rental_duration_indefinitely)

        val payText = listing.formatPrice(0)
        val costText = FormatUtils.formatCurrency(0, listing.monthlyPrice)

        uiState.value = ReservationCheckoutState(
            listing = listing,
            listingMetadata = null,
            startDate = null,
            rentalDuration = indefinite,
            rentalStorage = null,
            needToAskForTos = true,
            bottomBannerVisible = true,
            isQuickMoveIn = false,
            monthlyPaymentInfo = MonthlyPaymentInfo(payText, costText),
            protectionSelection = ProtectionSelection.Unselected(),
            vehicleInfoList = listOf(),
            host = this.currentUser,
            isPreApproved = false,
            conversationAlreadyExist = false,
            hostOrganization = null,
            locationTosData = null,
            proratedFees = null,
            minStartDate = now,
            maxStartDate = nextYear,
            allowedVehicleOptions = null,
            secondaryContactFormData = SecondaryContactFormData(),
            salesTaxQuote = null
        )

        val advancedListingConfig = listing.advancedListingConfig
        // True only when disableFutureMoveIn is explicitly true; a missing config counts as false.
        val isInstantBookable = advancedListingConfig?.disableFutureMoveIn == true

        // Properly handle restoring state that may have been lost
        val prefs = checkoutArgs.store
        // Instant-bookable listings always start today and ignore any saved date; fees are
        // refreshed because proration depends on the start day.
        if (isInstantBookable) {
            val valreBexDate = DateTime()
            uiState.value = uiState.value!!.copy(startDate = valreBexDate)
            refreshFees()
        } else {
            val originalDate = prefs.prefs.getLong("checkout-start-date", 0)
            // Bounds are strict, so the default 0, any past date or a date a year or more ahead is
            // dropped and startDate stays null.
            if (originalDate > now.millis && originalDate < nextYear.millis) {
                uiState.value = uiState.value!!.copy(startDate = DateTime(originalDate))
                refreshFees()
            }
        }

        // A saved duration replaces the default only when it is non-blank.
        val originalDuration = prefs.readString("checkout-duration")
        if (!originalDuration.isNullOrBlank()) {
            uiState.value = uiState.value!!.copy(rentalDuration = originalDuration)
        }

        // Saved storage is restored only for listings that do not use inventory management.
        val progressiveListing = advancedListingConfig?.usingInventoryManagement == true
        if (!progressiveListing) {
            val originalStorage = prefs.readString("checkout-storage")
            if (!originalStorage.isNullOrBlank()) {
                if (advancedListingConfig?.usingInventoryManagement != true) {
                    uiState.value = uiState.value!!.copy(rentalStorage = originalStorage)
                }
            }
        }

        // The loaders run one after another in a single coroutine, and the host fetch comes first
        // so later steps already see it in the state.
        viewModelScope.launch {
            // The listing's host; on failure currentUser and the state's host stay null.
            val hostResource = userRepository.getUser(listing.userId, false)
            if (hostResource is Success) {
                currentUser = hostResource.data
                uiState.value = uiState.value?.copy(host = hostResource.data)
            }
            loadExistingReservations()
            loadAvailability()
            loadUserOrganization()
            loadLocationTos()
            loadActiveReservations()
            loadTermsAcceptance()
        }
    }

    /**
     * Builds the request from a single uiState snapshot, so changes made while the call is in
     * flight are not sent.
     */
    suspend fun submitReservation(primaryId: String?, secondaryId: String?) {
        val lastState = uiState.value
        // With no state there is nothing to submit, and an error message goes out in its place.
        if (lastState == null) {
            val string = resources.getString(
                R.string.could_not_create_reservation_due_to_missing_information
            )
            reservationResult.value = ErrorResource(string)
            return
        }

        val selection = lastState.protectionSelection
        val planInfo = if (selection is ProtectionSelection.Selected) {
            ProtectionPlanInfo(
                policyId = selection.policyId,
                quoteId = selection.selectedQuote.quoteId
            )
        } else {
            null
        }

        // Dismissed sends "true", Selected sends "false", and Unselected sends no value at all.
        val removePlan = when (selection) {
            is ProtectionSelection.Dismissed -> true
            is ProtectionSelection.Unselected -> null
            else -> false
        }

        // Vehicle info is sent only when the listing explicitly allows vehicle storage; otherwise
        // both vehicle lists are null.
        val vehicleInfoList = if (lastState.listing.canStoreVehicle == true) {
            lastState.vehicleInfoList.map { state ->
                val selected = state.vehicleType
                // Each entry is matched to the allowed option with the same key; with no match,
                // every optional field below becomes empty and the entry's own type is kept.
                val option =
                    lastState.allowedVehicleOptions?.find { it.key == selected }

                val vehicleType = option?.key ?: selected

                // A field keeps its value only when the matched option lists it as required; for
                // example, requiredFields ["license_plate"] keeps the plate and blanks make,
                // model, year and color.
                val plate = if (option?.requiredFields?.contains("license_plate") == true)
                    state.licensePlateNumber
                else
                    ""

                val make =
                    if (option?.requiredFields?.contains("make") == true) state.make else ""

                val model =
                    if (option?.requiredFields?.contains("model") == true) state.model else ""

                val year =
                    if (option?.requiredFields?.contains("year") == true) state.year else ""

                val color =
                    if (option?.requiredFields?.contains("color") == true) state.color else ""

                val operatingGroup = state.operatingGroup

                VehicleInfo(
                    vehicleType = vehicleType,
                    licensePlateNumber = plate,
                    make = make,
                    model = model,
                    year = year,
                    color = color,
                    operatingGroup = operatingGroup
                )
            }
        } else {
            null
        }

        // Sends true only while the user still has to accept the terms; otherwise the field is
        // left null.
        val userResponse = if (uiState.value?.needToAskForTos == true) {
            true
        } else {
            null
        }

        val formData = lastState.secondaryContactFormData
        // Missing form fields are sent as empty strings; the signature is passed through as it is.
        val insuranceVerificationInfo = SecondaryContactInfo(
            firstName = formData.firstName ?: "",
            lastName = formData.lastName ?: "",
            address = formData.address ?: "",
            city = formData.city ?: "",
            state = formData.state ?: "",
            zipCode = formData.zipCode ?: "",
            phoneNumber = formData.phoneNumber ?: "",
            email = formData.email ?: "",
            signature = formData.signature
        )

        val protectionProduct = if (selection is ProtectionSelection.Selected) "PPP" else ""
        val value = lastState.toVehicleStorageClasses()
        val isU = lastState.isStorageUnspecified()
        val request = ReservationRequest(
            0,
            primaryId,
            secondaryId,
            CreateReservation(
                lastState.startDate.toString(),
                lastState.rentalStorage
            ),
            insuranceVerificationInfo,
            lastState.rentalDuration,
            requestId,
            vehicleInfoList?.map(VehicleInfo::vehicleType),
            vehicleInfoList,
            planInfo?.policyId,
            planInfo?.quoteId,
            removePlan?.toString(),
            source,
            userResponse,
            protectionProduct,
            value,
            isU
        )

        // A result that is neither Success nor ErrorResource leaves reservationResult unchanged.
        val result = listingRepository.createReservation(listing.id, request)
        if (result is Success) {
            eventBus.trackEventWithOptions(
                AnalyticsEvent.CheckoutQuestionnaireEvent(listing.id, source),
                false
            )

            val reservationWithListing = ReservationWithListing(
                listing = listing,
                reservation = result.data
            )

            reservationResult.value = Success(reservationWithListing)
        } else if (result is ErrorResource) {
            reservationResult.value = ErrorResource(result.message)
        }
    }

    /**
     * Loads the allowed vehicle options, and only for listings that can store vehicles; otherwise
     * the field is set to null.
     */
    suspend fun loadExistingReservations() {
        val optionsResponse =
            if (listing.canStoreVehicle == true) reservationRepository.getAllowedVehicleOptions(listing.id).data else null
        uiState.value = uiState.value?.copy(allowedVehicleOptions = optionsResponse)
    }

    suspend fun loadAvailability() {
        // Signed-out users skip the lookup, so conversationAlreadyExist keeps its seeded false.
        if (!checkoutStore.isLoggedIn()) return

        val userId = checkoutStore.getUserId()
        val listingOwnerUserId = listing.userId
        val conversationList =
            chatRepository.getExistingConversationsBetweenUsers(userId, listingOwnerUserId, false)
        // A failed lookup counts the same as having no conversation.
        val conversationAlreadyExist =
            conversationList is Success && conversationList.data.isNotEmpty()
        uiState.value = uiState.value?.copy(conversationAlreadyExist = conversationAlreadyExist)
    }

    suspend fun loadUserOrganization() {
        val orgResponse = userRepository.getUserOrganizations(listing.userId)
        // Only the host's first organization is kept; an empty or missing list gives null.
        uiState.value = uiState.value?.copy(hostOrganization = orgResponse.data?.firstOrNull())
    }

    suspend fun loadLocationTos() {
        val result = listingRepository.getLocationTos(listing.id)
        if (result is Success) {
            uiState.value = uiState.value?.copy(locationTosData = result.data)
        }
    }

    suspend fun loadActiveReservations() {
        // Signed-out users are marked as not pre-approved; for signed-in users a failed lookup
        // leaves the flag as it was.
        if (!checkoutStore.isLoggedIn()) {
            uiState.value = uiState.value?.copy(
                isPreApproved = false
            )

            return
        }
        val userId = checkoutStore.getUserId()
        val listingId = listing.id
        // Filters by this user, this listing and the "active" status; any match counts as
        // pre-approved.
        val filteredPreapprovals = listingRepository.getFilteredPreapprovals(
            listOf(userId),
            listOf(listingId),
            listOf("active")
        )

        if (filteredPreapprovals is Success) {
            val isPreApproved = filteredPreapprovals.data.isNotEmpty()
            uiState.value = uiState.value?.copy(isPreApproved = isPreApproved)
        }
    }

    suspend fun loadTermsAcceptance() {
        val id = checkoutStore.getUserId()
        val response = userRepository.getAllMetadataForUser(id)
        if (response is Success) {
            // A missing terms key or any value other than "true" counts as not accepted, so
            // needToAskForTos becomes true.
            val accepted = response.data.firstOrNull { item ->
                item.key == "terms_of_service_accepted"
            }?.value.toBoolean()

            uiState.value = uiState.value?.copy(needToAskForTos = !accepted)
        }
    }

    /**
     * Asks the flow controller for the next screen and publishes it; a null result emits nothing
     * unless the app config is enabled, in which case it throws.
     */
    fun handleNavigation(request: FlowNavRequest) {
        val nextScreen = flowNavigator.getNextScreen(
            request.currentScreen,
            request.requestedNextScreen
        )

        if (flowNavigator.appConfig.isEnabled && nextScreen == null) {
            throw IllegalStateException(
                "Navigation is not handled by default. Either add handling here by ensuring nextScreen to launch is not null. " +
                    "Or handle navigation locally and dont call this function"
            )
        }

        // Only a move away from ConfirmAndPayStep keeps the back stack; every other step clears
        // all screens.
        val addToStack = request.currentScreen == COFlowStep.ConfirmAndPayStep.destinationId

        val navData = nextScreen?.let {
            FlowNavData(
                screen = nextScreen,
                bundle = request.bundle,
                popAllScreens = !addToStack
            )
        }

        navData?.let {
            navigationRequest.value = navData
        }
    }

    /**
     * Prorated fees are needed only when the start day differs from the listing's recurrence day;
     * for example, recurrence day 1 with a start on the 15th triggers a fetch, while a start on
     * the 1st clears the fees.
     */
    fun refreshFees() {
        val lastValue = uiState.value

        var needsPro = false
        if (lastValue != null) {
            val listing = lastValue.listing
            val startDate = lastValue.startDate
            val recurrenceDate = listing.recurrenceDayOfMonth
            if (recurrenceDate != null && startDate != null && startDate.dayOfMonth != recurrenceDate) {
                needsPro = true
            }
        }

        // Clears the fees synchronously, so a start date with no proration never shows stale
        // prorated values.
        if (!needsPro) {
            uiState.value = uiState.value?.copy(proratedFees = null)

            return
        }

        // Re-reads the state inside the coroutine and stops quietly if the state or start date is
        // gone.
        viewModelScope.launch {
            val start = uiState.value ?: return@launch
            val dateTime = start.startDate ?: return@launch

            val startDate = DateFormatter.format("yyyy-MM-dd", dateTime)
            // The date is sent as year-month-day, for example 2-digit month and day such as
            // "-03-15".
            val result = feeCalculator.fetchFees(listing.id, startDate)
            // Keeps only the first adjusted fee entry's calculated fees; a failed fetch leaves the
            // previous proratedFees in place.
            if (result is Success) {
                val infos = result.data.adjustedFees
                val firstOrNull = infos?.firstOrNull()
                val validFees = firstOrNull?.calculatedFees

                uiState.value = uiState.value?.copy(proratedFees = validFees)
            }
        }
    }
}
