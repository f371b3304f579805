/*
 * Works out where the listing questionnaire should open and what state it should start with, then
 * publishes the result for the UI to observe. startLaunch is the entry point. It either reuses a
 * passed-in LQState, or loads the user and the user metadata and then chooses one path: prefilled
 * variations, resuming a draft (launch mode 1), editing a listing (launch mode 2), or a fresh
 * start at the intro screen. Every path that navigates to a questionnaire screen sets initialData
 * before it posts navigationEvents, so the bundle is ready when the destination opens. NoOp and
 * NavigateToEditVariation carry no bundle, and failures go to errorMessage instead.
 */
package com.gardarel.listings.questionnaire.initial

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.analytics.events.FlowEvent
import livedata.SingleLiveEvent
import app.listing.repository.LQState
import app.models.ListingStatuses
import app.models.isElevatedHostStandardsTreatment
import app.models.isMeltaFenRangeTreatment
import app.models.isQmiEligible
import app.models.isVersion202307
import app.models.singleDistinctBy
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.dialog.toListingState
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingVariation
import com.gardarel.models.PhotoShape
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.listings.questionnaire.DefaultQuestionnaireFlow
import com.gardarel.listings.questionnaire.LQNavigationCoordinatorV2
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireFlow
import variation.edit.VariationSingleFieldEditInput
import com.gardarel.js.R
import kotlinx.coroutines.launch

/**
 * Decides the initial LQ state and the first destination of the listing questionnaire.
 */
class InitialQuestionnaireViewModel(
    private val resources: Resources,
    private val listingRepository: ListingRepository,
    private val userRepository: UserRepository,
    private val reservationRepository: ReservationRepository,
    private val sessionInfo: UserPreferences,
    private val launchMode: Int,
    private val launchListingId: Long,
    private val screenName: String,
    private val listing: Listing?,
    metadataItems: ArrayList<ListingMetadataItem>?,
    private val lqState: LQState?,
    private val tracker: Logger,
    private val dispatcher: RemoteConfigRepository,
    private val questionnaireStore: DefaultQuestionnaireFlow,
    private val questionnaireFlow: LQNavigationCoordinatorV2,
    private val prefill: VariationSingleFieldEditInput?,
) : ViewModel() {

    /**
     * Kept as a read-only List. resolveEditNavigation uses it together with listing to build the
     * state locally instead of fetching the draft.
     */
    private val metadataItems: List<ListingMetadataItem>? = metadataItems

    /**
     * The flow whose screens the questionnaire walks (the default order, in sections).
     */
    private val screenProvider: QuestionnaireFlow = questionnaireFlow

    companion object {
        /**
         * Analytics names of the price and discount screens, computed once. Screens with no
         * analytics screen are dropped by mapNotNull. resolveEditNavigation sends a matching
         * screenName to the variation editor when the listing has active reservations.
         */
        private val analyticsScreenNames =
            listOf(LQScreen.PriceScreen, LQScreen.DiscountScreen).mapNotNull {
                it.analyticsScreen?.screenName
            }
    }

    /**
     * Holds the state and user for the first screen. The prefill path also fills the optional
     * variation lists.
     */
    val initialData = MutableLiveData<InitialDataBundle>()
    /**
     * Starts as Loading, is reset to Loading by startLaunch, and holds an ErrorResource whenever a
     * load fails.
     */
    val errorMessage = MutableLiveData<Resource<String>>(Loading())
    /**
     * Single-shot navigation commands, so one decision is delivered once and not replayed.
     */
    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    init {
        // -1L is the "no listing" marker. It is sent to analytics as null.
        val listingId = if (launchListingId != -1L) launchListingId else null
        // Launch modes 2 and 3 do not log the start-of-creation flow event.
        if (launchMode != 2 && launchMode != 3) {
            tracker.trackEventWithOptions(FlowEvent.StartListingCreationFlow(listingId), true)
        }
    }

    /**
     * The optional lists default to null and are only filled when navigateWithPrefill passes them
     * through navigateTo.
     */
    data class InitialDataBundle(
        val lqState: LQState,
        val user: User,
        val stagedVariations: List<ListingVariation>? = null,
        val targetStatuses: List<String>? = null,
        val originalVariations: List<ListingVariation>? = null
    )

    /**
     * NoOp is posted when a path ends without a destination, for example a listing that is not
     * owned by the user or has the wrong draft status.
     */
    sealed class NavigationEvent {
        object NoOp : NavigationEvent()
        data class NavigateToEditVariation(val listingId: Int) : NavigationEvent()
        data class NavigateToDestination(val destinationId: Int) : NavigationEvent()
        data class NavigateToDestinationStack(val destinations: List<LQScreen>) : NavigationEvent()
    }

    /**
     * Created on first use. The passed-in lqState path never touches it, so no tracer is made
     * there.
     */
    private val analyticsLogger by lazy { tracker.createScreenTracer(screenName) }

    fun startLaunch() {
        errorMessage.value = Loading()

        // A passed-in state goes straight to the screen named by screenName, if there is one
        lqState?.let { state ->
            val targetScreen = findScreenByAnalyticsName(screenName)
            // If screenName matches no screen, no event is posted and errorMessage stays at
            // Loading.
            if (targetScreen != null) {
                // loadUserAndNavigate is suspend, so it must run in a coroutine even though it
                // does not fetch anything.
                viewModelScope.launch { loadUserAndNavigate(lqState = state, initialScreen = targetScreen) }
            }
            // Returns so the user and metadata loading below never runs when a state was passed
            // in.
            return
        }

        viewModelScope.launch {
            // Loading is timed from here until finishLoading, which covers both network calls and
            // any branch work.
            analyticsLogger.startLoading(null, "launchMode" to launchMode.toString())
            // The two requests run one after the other. Both must be Success before any routing
            // happens.
            val userResult = userRepository.getUser(sessionInfo.getUserId(), false)
            val metadataResult = userRepository.getAllMetadataForUser(sessionInfo.getUserId())
            if (userResult is Success && metadataResult is Success) {
                val user = userResult.data
                val metadata = metadataResult.data
                // The order of the checks sets the priority: a prefill wins over any launch mode.
                // For example, launchMode 1 with a prefill still takes the prefill path.
                when {
                    prefill != null -> navigateWithPrefill(prefill, user, metadata)
                    // Mode 1 needs a real listing id. Mode 1 with -1L falls through to the
                    // fresh-start branch.
                    launchMode == 1 && launchListingId != -1L ->
                        navigateFromDraft(launchListingId, user, metadata)
                    launchMode == 2 -> resolveEditNavigation(launchListingId, user, metadata)
                    else -> {
                        // A fresh start carries only the four treatment or eligibility flags read
                        // from the user metadata. All listing fields keep their LQState defaults.
                        initialData.value = InitialDataBundle(
                            LQState(elevateHostStandards = metadata.isElevatedHostStandardsTreatment(), meltaFenRange = metadata.isMeltaFenRangeTreatment(), userQMIEligible = metadata.isQmiEligible(), referralV3Eligible = metadata.isVersion202307()),
                            user,
                        )
                        navigationEvents.value = NavigationEvent.NavigateToDestination(destinationId = LQScreen.IntroScreen.destinationId)
                    }
                }
            } else if (userResult is ErrorResource) {
                // A user error is reported before a metadata error. If neither result is Success
                // or ErrorResource, nothing is set.
                errorMessage.value = userResult.withData<String>(null)
            } else if (metadataResult is ErrorResource) {
                errorMessage.value = metadataResult.withData<String>(null)
            }
            analyticsLogger.finishLoading()
        }
    }

    /**
     * Reads the cached currentUser instead of fetching it. The !! throws a NullPointerException if
     * no user is cached.
     */
    private suspend fun loadUserAndNavigate(lqState: LQState, initialScreen: LQScreen) {
        initialData.value = InitialDataBundle(lqState, userRepository.currentUser!!)
        navigationEvents.value = NavigationEvent.NavigateToDestination(destinationId = initialScreen.destinationId)
    }

    /**
     * Builds the state from the staged variations and opens the screen named by the prefill. The
     * staged, original and target-status lists go into the bundle unchanged. An unknown screen
     * name yields NoOp.
     */
    private suspend fun navigateWithPrefill(
        prefill: VariationSingleFieldEditInput,
        user: User,
        metadata: List<UserMetadataItem>,
    ) {
        val state = buildVariationState(prefill, metadata)
        val targetScreen = findScreenByAnalyticsName(prefill.screenName)
        if (targetScreen != null) {
            navigateTo(state, user, targetScreen, prefill.stagedVariations, prefill.targetStatuses, prefill.originalVariations)
        } else {
            navigationEvents.value = NavigationEvent.NoOp
        }
    }

    /**
     * The edit path. It runs a reservation check first, then loads the listing state, then checks
     * draft status and ownership. The outcome is the variation editor, a questionnaire screen,
     * NoOp, or an error.
     */
    private suspend fun resolveEditNavigation(
        listingId: Long,
        user: User,
        metadata: List<UserMetadataItem>,
    ) {
        // Guard clauses using sentinel values
        if (screenName == "unspecifiedScreen" || listingId == -1L) {
            navigationEvents.value = NavigationEvent.NoOp
            return
        }

        // API request 1: Reservations — determines CVF vs LQ flow
        val reservationsResult = reservationRepository.getReservationsByListingIds(listOf(launchListingId.toString()))
        // A failed load (null data) counts as having active reservations. An empty list counts as
        // none.
        val hasActiveReservations = reservationsResult.data?.any { it.isActiveState() } ?: true

        // Route to CVF if reservations are active (or could not be loaded) AND screen matches a known analytics screen
        if (hasActiveReservations && screenName in analyticsScreenNames) {
            navigationEvents.value = NavigationEvent.NavigateToEditVariation(listingId = listingId.toInt())
            return
        }

        // API request 2: Draft data (skipped if we already have pre-loaded state)
        val resolvedState = when {
            // A preloaded listing plus its metadata avoids the draft request. If either one is
            // null, the draft is fetched.
            listing != null && metadataItems != null -> {
                buildListingState(listing, metadataItems, metadata)
            }
            else -> {
                loadDraftState(listingId, metadata)
            }
        }

        if (resolvedState is Success) {
            val state = resolvedState.data

            // Drafts are not edited here. The cached listing is cleared and nothing opens.
            if (state.isDraft) {
                listingRepository.clearListingCache(listingId.toInt())
                navigationEvents.value = NavigationEvent.NoOp
            } else if (state.userId == null || state.userId != user.id) {
                navigationEvents.value = NavigationEvent.NoOp
            } else {
                val targetScreen = findScreenByAnalyticsName(screenName)
                if (targetScreen != null) {
                    navigateTo(state, user, targetScreen)
                } else {
                    // If screenName names no questionnaire screen, the variation editor opens
                    // instead.
                    navigationEvents.value = NavigationEvent.NavigateToEditVariation(listingId = listingId.toInt())
                }
            }
        } else if (resolvedState is ErrorResource) {
            errorMessage.value = resolvedState.withData<String>(null)
        }
    }

    /**
     * Resumes a draft. It opens the screen saved in the draft, or an earlier screen the user has
     * not finished, with every preceding screen placed on the back stack.
     */
    private suspend fun navigateFromDraft(
        listingId: Long,
        user: User,
        metadata: List<UserMetadataItem>,
    ) {
        when (val resource = loadDraftState(listingId, metadata)) {
            is Success -> {
                val listingData = resource.data
                if (listingData.isDraft) {
                    if (listingData.userId != null && listingData.userId == user.id) {
                        initialData.value = InitialDataBundle(listingData, user)
                        // The screen list depends on the draft and the user. screens.last() below
                        // throws NoSuchElementException if this list is empty.
                        val screens = screenProvider.filterScreens(listingData, user, user)
                        // The saved lastLCFScreen picks the resume point. An unknown or null value
                        // resumes at the last screen.
                        var currentScreen = screens.find {
                            it.analyticsScreen?.screenName == listingData.lastLCFScreen
                        } ?: screens.last()

                        // The map screen needs coordinates, so without both latitude and longitude
                        // the draft resumes at the plain address screen. A draft that already has
                        // photos skips ObvaRioScreen and goes to photo review.
                        if (currentScreen == LQScreen.AddressMapScreen && (listingData.latitude == null || listingData.longitude == null)) {
                            currentScreen = LQScreen.AddressScreen
                        } else if (currentScreen == LQScreen.ObvaRioScreen && listingData.photos?.isNotEmpty() == true) {
                            currentScreen = LQScreen.PhotoReviewScreen
                        }

                        // Only screens before the resume point are checked, and the first
                        // incomplete one wins. For example, with screens [A,B,C,D] and resume at
                        // C, if B is incomplete the target is B and the stack is [A,B]. If
                        // everything is complete, the target is C and the stack is [A,B,C].
                        val currentIndex = screens.indexOf(currentScreen)
                        // When the resume screen is not in the filtered list, its index is -1. The
                        // sublist is then empty and nothing is checked.
                        val missingScreen = screens.subList(0, if (currentIndex < 0) 0 else currentIndex)
                            .find { !it.isCompleted(listingData, user) }
                        val targetScreen = missingScreen ?: currentScreen
                        val targetIndex = screens.indexOf(targetScreen)
                        // The stack always ends with the target. If the target is missing from the
                        // list (index -1), the stack is just the first screen.
                        val backStack = screens.subList(0, (if (targetIndex < 0) 0 else targetIndex) + 1)
                        navigationEvents.value = NavigationEvent.NavigateToDestinationStack(destinations = backStack)
                    } else {
                        navigationEvents.value = NavigationEvent.NoOp
                    }
                } else {
                    // Resume mode only accepts drafts. A published listing clears its cache and
                    // opens nothing.
                    listingRepository.clearListingCache(listingId.toInt())
                    navigationEvents.value = NavigationEvent.NoOp
                }
            }
            is ErrorResource -> errorMessage.value = resource.withData<String>(null)
            else -> Unit
        }
    }

    /**
     * Shared by the prefill and edit paths. The bundle is set before the navigation event.
     */
    private fun navigateTo(
        lqState: LQState,
        user: User,
        screen: LQScreen,
        stagedVariations: List<ListingVariation>? = null,
        targetStatuses: List<String>? = null,
        originalVariations: List<ListingVariation>? = null,
    ) {
        initialData.value = InitialDataBundle(lqState, user, stagedVariations, targetStatuses, originalVariations)
        navigationEvents.value = NavigationEvent.NavigateToDestination(destinationId = screen.destinationId)
    }

    /**
     * Searches the flow's screens plus the name and quantity screens, which are appended so they
     * are also found. The first match wins. A null name matches the first screen that has no
     * analytics name.
     */
    fun findScreenByAnalyticsName(name: String?): LQScreen? {
        return (screenProvider.screens + LQScreen.NameScreen + LQScreen.QuantityScreen)
            .firstOrNull { it.analyticsScreen?.screenName == name }
    }

    /**
     * Fetches a draft listing and its metadata from the API, building LQState from the response.
     * Handles photoshapes and spot types lookups needed by ListingDraftMapper.
     */
    private suspend fun loadDraftState(listingId: Long, metadata: List<UserMetadataItem>): Resource<LQState> {
        // The draft is fetched first. Metadata and spot types are only requested once the draft
        // succeeds.
        val draftResult = listingRepository.getDraft(listingId.toInt())
        if (draftResult is Success) {
            val metadataResult = listingRepository.getListingMetadata(listingId.toInt(), true)
            val spotTypes = listingRepository.getSpotTypes(listingId.toInt())
            val draft = draftResult.data

            // Photo shapes are looked up for the draft's photos. A failed lookup gives an empty
            // map, not an error.
            val photoIds = draft.photos?.map { it.photoId }
            val photoshapes = loadPhotoShapes(photoIds)
            return when {
                // Success needs both the metadata and the spot types. Spot types reach the mapper
                // only when the draft's storage type is listed in unpavedParkingTypes, and are
                // otherwise null. On failure, a metadata error is reported before a spot-type
                // error, and any other result becomes the generic retry message.
                metadataResult is Success && spotTypes is Success -> Success(
                    toListingState(
                        draft,
                        metadataResult.data,
                        metadata.isElevatedHostStandardsTreatment(),
                        metadata.isMeltaFenRangeTreatment(),
                        metadata.isQmiEligible(),
                        if (ListingStatuses.unpavedParkingTypes.contains(draft.storageType)) spotTypes.data else null,
                        metadata.isVersion202307(),
                        photoshapes.associateBy { it.photoId }
                    )
                )
                else -> if (metadataResult is ErrorResource) metadataResult.withData<LQState>(null)
                        else if (spotTypes is ErrorResource) spotTypes.withData<LQState>(null)
                        else null
            } ?: ErrorResource(resources.getString(R.string.something_went_wrong_try_again))
        } else {
            // A draft ErrorResource keeps its own message. Any other non-Success result becomes
            // the generic retry message.
            return if (draftResult is ErrorResource) {
                draftResult.withData<LQState>(null)
            } else {
                ErrorResource(resources.getString(R.string.something_went_wrong_try_again))
            }
        }
    }

    /**
     * Builds LQState from an already-loaded listing and its metadata.
     */
    private suspend fun buildListingState(
        listing: Listing,
        listingMetadata: List<ListingMetadataItem>,
        userMetadata: List<UserMetadataItem>,
    ): Resource<LQState> {
        // Maps an already loaded listing to an LQState without a network call, apart from the
        // photo shapes. The result is always Success.
        val photoIds = listing.photos?.map { it.photoId }
        val photoshapes = loadPhotoShapes(photoIds)
        // Each metadata key uses the first item with that key, and a missing key gives null. For
        // example, "features" with "a,b" becomes ["a","b"], and "height" with "12.5" becomes null.
        // The toBoolean fields read any text other than "true" (in any case) as false. The
        // toBooleanStrictOrNull fields give null unless the text is exactly "true" or "false".
        val lqState = LQState(
            id = listing.id.toLong(),
            storageType = listing.storageTypeLabel,
            summary = listing.summary,
            street1 = listing.street1,
            street2 = listing.street2,
            city = listing.city,
            state = listing.state,
            postalCode = listing.postalCode,
            canStoreVehicle = listing.canStoreVehicle,
            exposureParamValue = listing.exposureParamValue,
            length = listing.length,
            width = listing.width,
            height = listingMetadata.firstOrNull { it.key == "height" }?.value?.toIntOrNull(),
            features = listingMetadata.firstOrNull { it.key == "features" }?.value?.split(","),
            latitude = listing.latitude,
            longitude = listing.longitude,
            enableQuickMoveIn = listingMetadata.firstOrNull { it.key == "quick_move_in" }?.value?.toBoolean(),
            welcomeMessage = listingMetadata.firstOrNull { it.key == "welcome_message" }?.value,
            appointmentRequired = listingMetadata.firstOrNull { it.key == "appointment_required" }?.value?.toBoolean(),
            accessFrequency = listingMetadata.firstOrNull { it.key == "access_frequency" }?.value,
            accessHours = listingMetadata.firstOrNull { it.key == "access_hours" }?.value,
            monthlyPriceDollars = listing.monthlyPrice,
            firstMonthDiscount = listingMetadata.firstOrNull { it.key == "first_month_discount" }?.value?.toBoolean(),
            status = listing.statusString,
            otherStorageTypeName = listingMetadata.firstOrNull { it.key == "other_storage_type" }?.value,
            photos = listing.photos,
            photoShapes = photoshapes.associateBy { it.photoId },
            userId = listing.userId,
            lastLCFScreen = listingMetadata.firstOrNull { it.key == "last_lcf_screen" }?.value,
            elevateHostStandards = userMetadata.isElevatedHostStandardsTreatment(),
            meltaFenRange = userMetadata.isMeltaFenRangeTreatment(),
            listingName = listing.listingName,
            userQMIEligible = userMetadata.isQmiEligible(),
            permissionToListAck = listingMetadata.firstOrNull { it.key == "permission_to_list_acknowledged" }?.value?.toBooleanStrictOrNull(),
            smartPriceEnabled = listingMetadata.firstOrNull { it.key == "smart_pricing" }?.value?.toBooleanStrictOrNull(),
            minimumSmartPriceDollars = listingMetadata.firstOrNull { it.key == "minimum_price" }?.value?.toDoubleOrNull(),
            canStoreItems = listing.canStoreItems,
            addressType = listing.addressType,
            referralV3Eligible = userMetadata.isVersion202307(),
            disallowedVehicleTypes = listing.storageRestrictions,
            configId = listing.configId,
        )
        return Success(lqState)
    }

    /**
     * Loads photoshapes for the given photo IDs.
     */
    private suspend fun loadPhotoShapes(ids: List<Int>?): List<PhotoShape> {
        // A null or empty id list skips the request. A failed request has null data, so both cases
        // return an empty list.
        return if (ids.isNullOrEmpty()) {
            Success(emptyList<PhotoShape>())
        } else {
            listingRepository.getPhotoShapes(ArrayList(ids))
        }.data.orEmpty()
    }

    /**
     * Builds an LQState with no id and no saved screen from the staged variations. The treatment
     * and eligibility flags come from the user metadata.
     */
    private suspend fun buildVariationState(
        prefill: VariationSingleFieldEditInput,
        userMetadata: List<UserMetadataItem>,
    ): LQState {
        // Each field is taken from the element singleDistinctBy returns for that property, and is
        // null when it returns null.
        val variations = prefill.stagedVariations
        val photos = variations.singleDistinctBy { it.photos }?.photos
        val photoIds = photos?.map { it.photoId }
        val photoshapes = loadPhotoShapes(photoIds)
        // A few fields are read from properties with different names: smartPriceEnabled from
        // meltaFenEnabled and configId from listingConfigId. disallowedVehicleTypes falls back to
        // an empty list instead of null.
        return LQState(
            id = null,
            storageType = variations.singleDistinctBy { it.storageType }?.storageType,
            summary = variations.singleDistinctBy { it.summary }?.summary,
            street1 = variations.singleDistinctBy { it.street1 }?.street1,
            street2 = variations.singleDistinctBy { it.street2 }?.street2,
            city = variations.singleDistinctBy { it.city }?.city,
            state = variations.singleDistinctBy { it.state }?.state,
            postalCode = variations.singleDistinctBy { it.postalCode }?.postalCode,
            canStoreVehicle = variations.singleDistinctBy { it.canStoreVehicle }?.canStoreVehicle,
            exposureParamValue = variations.singleDistinctBy { it.exposureParamValue }?.exposureParamValue,
            length = variations.singleDistinctBy { it.length }?.length,
            width = variations.singleDistinctBy { it.width }?.width,
            height = variations.singleDistinctBy { it.height }?.height,
            features = variations.singleDistinctBy { it.features }?.features?.toList(),
            latitude = variations.singleDistinctBy { it.latitude }?.latitude,
            longitude = variations.singleDistinctBy { it.longitude }?.longitude,
            enableQuickMoveIn = variations.singleDistinctBy { it.enableQuickMoveIn }?.enableQuickMoveIn,
            welcomeMessage = variations.singleDistinctBy { it.welcomeMessage }?.welcomeMessage,
            appointmentRequired = variations.singleDistinctBy { it.appointmentRequired }?.appointmentRequired,
            accessFrequency = variations.singleDistinctBy { it.accessFrequency }?.accessFrequency,
            accessHours = variations.singleDistinctBy { it.accessHours }?.accessHours,
            monthlyPriceDollars = variations.singleDistinctBy { it.monthlyPriceDollars }?.monthlyPriceDollars,
            firstMonthDiscount = variations.singleDistinctBy { it.firstMonthDiscount }?.firstMonthDiscount,
            status = variations.singleDistinctBy { it.status }?.status,
            otherStorageTypeName = variations.singleDistinctBy { it.otherStorageTypeName }?.otherStorageTypeName,
            photos = photos,
            photoShapes = photoshapes.associateBy { it.photoId },
            userId = variations.singleDistinctBy { it.userId }?.userId,
            lastLCFScreen = null,
            elevateHostStandards = userMetadata.isElevatedHostStandardsTreatment(),
            meltaFenRange = userMetadata.isMeltaFenRangeTreatment(),
            listingName = variations.singleDistinctBy { it.listingName }?.listingName,
            userQMIEligible = userMetadata.isQmiEligible(),
            permissionToListAck = variations.singleDistinctBy { it.permissionToListAck }?.permissionToListAck,
            smartPriceEnabled = variations.singleDistinctBy { it.meltaFenEnabled }?.meltaFenEnabled,
            minimumSmartPriceDollars = variations.singleDistinctBy { it.minimumSmartPriceDollars }?.minimumSmartPriceDollars,
            canStoreItems = variations.singleDistinctBy { it.canStoreItems }?.canStoreItems,
            addressType = variations.singleDistinctBy { it.addressType }?.addressType,
            referralV3Eligible = userMetadata.isVersion202307(),
            disallowedVehicleTypes = variations.singleDistinctBy { it.storageRestrictions }?.storageRestrictions ?: emptyList(),
            configId = variations.singleDistinctBy { it.listingConfigId }?.listingConfigId,
        )
    }
}
