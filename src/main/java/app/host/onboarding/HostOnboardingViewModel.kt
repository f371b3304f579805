/*
 * Builds the host home screen state from eight loaded resources: the user, host reservations,
 * listings, drafts, listing metadata, the onboarding-dismissed flag, onboarding videos and
 * resource tips. refresh() fetches these into separate LiveData holders. A loading mediator and
 * the screenState mediator watch those holders, so each arriving result rebuilds the whole
 * ScreenState through buildScreenState(). User actions come back as HostNavigationEvent values on
 * navigationEvents. A SharedPreferences listener feeds a dismissal written elsewhere straight into
 * the dismissed-flag state. refresh() also writes both the dismissed flag and a start-up jump flag
 * back to preferences.
 */
package app.host.onboarding

import android.content.SharedPreferences
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.analytics.events.HostOnboardingEvent
import livedata.SingleLiveEvent
import app.links.formatSizeLabel
import app.links.listingLabel
import app.links.mapResource
import app.models.ListingReviewStatus
import app.models.ListingStatuses
import app.models.ProfileAttributeKey
import app.models.findItem
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.errorFromResources
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.OnboardingVideo
import com.gardarel.models.Reservation
import com.gardarel.models.User
import com.gardarel.repositories.network.listing.ListingDraft
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.HostResourceAndTip
import com.gardarel.repositories.network.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements the preference listener so that a change to the dismissed-onboarding key updates the
 * screen without a new network call.
 */
class HostOnboardingViewModel @Inject constructor(
    private val store: UserPreferences,
    private val listingsRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val userRepository: UserRepository,
    private val logger: Logger
) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Its startLoading/finishLoading calls wrap only the main load coroutine in refresh(), not the
     * resources-and-tips fetch.
     */
    private val resourcesLogger = logger.createScreenTracer("host_resources")
    private val userState = MutableLiveData<Resource<User>>()
    private val resourcesAndTipsState =
        MutableLiveData<Resource<List<HostResourceAndTip>>>()
    private val reservationsState = MutableLiveData<Resource<List<Reservation>>>()
    private val listingsState = MutableLiveData<Resource<List<Listing>>>()
    private val draftsState = MutableLiveData<Resource<List<ListingDraft>>>()
    private val metadataState = MutableLiveData<Resource<List<ListingMetadataItem>>>()
    private val onboardingDismissedState = MutableLiveData<Resource<Boolean>>()
    private val onboardingVideosState = MutableLiveData<Resource<List<OnboardingVideo>>>()
    /**
     * Makes sure the checklist analytics event fires automatically at most once per ViewModel
     * instance, the first time the checklist section is built.
     */
    private var isFirstLoad = true

    /**
     * True while any entry of stateSources holds a Loading value. It drives the pull-to-refresh
     * indicator.
     */
    private val loadingState = MediatorLiveData<Boolean>()
    /**
     * The order here has no effect. refresh() uses this list both to skip overlapping loads and to
     * mark every holder as Loading.
     */
    private val stateSources = listOf(
        userState,
        reservationsState,
        listingsState,
        draftsState,
        metadataState,
        onboardingDismissedState,
        onboardingVideosState,
        resourcesAndTipsState
    )

    /**
     * Observers get a fully rebuilt ScreenState on every source change, never a partial update.
     */
    val screenState = MediatorLiveData<ScreenState>()
    val navigationEvents = SingleLiveEvent<HostNavigationEvent>()

    /**
     * Sources only take effect while screenState has an active observer, because loadingState is
     * itself a source of screenState.
     */
    init {
        stateSources.forEach {
            loadingState.addSource(it) {
                // Every source is checked, not just the one that changed. For example, the user
                // arriving while listings are still Loading keeps the indicator on.
                val isLoaded = stateSources.none { it.value is Loading }
                loadingState.value = !isLoaded
            }
        }

        // Starts as not loading, so a ScreenState built before any source emits shows no refresh
        // indicator.
        loadingState.value = false

        // resourcesAndTipsState is not added directly. Its changes reach screenState through
        // loadingState, which is reassigned, and so dispatches, on every source update.
        screenState.addSource(userState) { buildScreenState() }
        screenState.addSource(reservationsState) { buildScreenState() }
        screenState.addSource(metadataState) { buildScreenState() }
        screenState.addSource(draftsState) { buildScreenState() }
        screenState.addSource(listingsState) { buildScreenState() }
        screenState.addSource(onboardingDismissedState) { buildScreenState() }
        screenState.addSource(onboardingVideosState) { buildScreenState() }
        screenState.addSource(loadingState) { buildScreenState() }

        // Registered before the first refresh, so preference writes made during that load are
        // already observed.
        store.prefs.registerOnSharedPreferenceChangeListener(this)
        refresh(false)
    }

    /**
     * Builds two sections in a fixed order: the onboarding/checklist section first, then resources
     * and tips. Because Loading keeps the previous data, a refresh redraws the old content instead
     * of blanking it.
     */
    private fun buildScreenState() {
        val highlightedSections = mutableListOf<HostOnboardingItem>()
        val user = userState.value?.data
        val reservations = reservationsState.value?.data
        val listings = listingsState.value?.data
        val drafts = draftsState.value?.data
        val metadataItems = metadataState.value?.data
        val onboardingDismissed = onboardingDismissedState.value?.data
        val onboardingVideos = onboardingVideosState.value?.data
        // Null until videos load. An empty video list counts as all watched, because all() on an
        // empty list is true.
        val watchedAllOnboardingVideos = onboardingVideos?.all { it.userViewed }

        // The checklist logic runs only once all seven inputs have data. Otherwise the result is
        // an error card if any input failed, or no section while the inputs are still loading.
        val hostOnboardingSection: HostOnboardingItem =
            if (user != null && reservations != null && listings != null && metadataItems != null && drafts != null && onboardingDismissed != null && watchedAllOnboardingVideos != null) {
                val hasStripeVendorAccount = user.hasStripeVendorAccount
                val hasListings = listings.isNotEmpty()
                val isHost = user.host == true
                // Any payable or terminal reservation means the host is past onboarding, which
                // hides both the checklist and the completion card.
                val hasNoReservation = reservations.none { it.isPayableState() || it.isTerminalState() }
                val showHostOnboardingSection = isHost && hasNoReservation
                        && (!hasStripeVendorAccount || !hasListings || !watchedAllOnboardingVideos)

                // The checklist view and the completion card exclude each other: one needs some
                // step unfinished, the other needs every step done and the card not yet dismissed.
                val showChecklistComplete = isHost
                        && hasNoReservation
                        && hasStripeVendorAccount
                        && hasListings
                        && watchedAllOnboardingVideos
                        && !onboardingDismissed

                // isFirstLoad is cleared only when the checklist is actually shown, so hosts who
                // never see it never use up the one-time event.
                if (showHostOnboardingSection && isFirstLoad) {
                    isFirstLoad = false
                    logger.trackEvent(HostOnboardingEvent.HostOnboardingChecklist)
                }

                if (showHostOnboardingSection || showChecklistComplete) {
                    // The count starts at 1, so it ranges from 1 to 4. For example, a vendor
                    // account with no listings and unwatched videos gives 1 + 1 = 2.
                    var completedCount = 1
                    if (hasStripeVendorAccount) completedCount++
                    if (hasListings) completedCount++
                    if (watchedAllOnboardingVideos) completedCount++

                    val listing = listings.firstOrNull {
                        // The listing shown follows status priority: Published, then
                        // ReviewRejected, then ReviewPending. A listing with any other status is
                        // never shown here.
                        it.statusEnum == ListingReviewStatus.Published
                    } ?: listings.firstOrNull {
                        it.statusEnum == ListingReviewStatus.ReviewRejected
                    } ?: listings.firstOrNull {
                        it.statusEnum == ListingReviewStatus.ReviewPending
                    }

                    val draft = drafts.find {
                        // A draft with a null status is matched as the empty name.
                        ListingStatuses.statusFromName(it.status ?: "") == ListingReviewStatus.Draft
                    }

                    // A draft photo is used only when no listing qualified. If that draft has no
                    // photo, the fallback listing?.imageUrl is also null, so no photo is shown.
                    val photoUrl = if (listing == null && draft != null) {
                        draft.photos?.firstOrNull()?.displayUrl
                    } else {
                        null
                    } ?: listing?.imageUrl

                    // The listing's label gets only the metadata items for that listing's id. If
                    // there is no listing, or its label is null, the title comes from the draft's
                    // size fields, with null dimensions when there is no draft either.
                    val title = if (listing != null) {
                        listing.listingLabel(metadataItems.filter { it.listingId == listing.id })
                    } else {
                        null
                    } ?: formatSizeLabel(draft?.length, draft?.width, draft?.storageType, null)
                    val address = listing?.address ?: draft?.address
                    val status = listing?.statusEnum ?: draft?.status?.let { ListingStatuses.statusFromName(it) }
                    HostOnboardingItem.HostSuccessChecklistItem(
                        submitFirstListingCardState = HostOnboardingItem.ChecklistItemState.SubmitFirstListingCardState(
                            hasSubmittedFirstListing = hasListings,
                            onClickFirstListingCard = {
                                navigationEvents.value = when {
                                    // Taps go first to the chosen listing, then to a draft that
                                    // has an id, and otherwise to the listings screen.
                                    listing != null -> HostNavigationEvent.LaunchListingEditScreen(listing.id)
                                    draft?.id != null -> HostNavigationEvent.LaunchListingDraft(draft.id)
                                    else -> HostNavigationEvent.OpenListings
                                }
                            },
                            hostSuccessListingInfo = if (listing == null && draft == null) {
                                // The listing info card is left out only when there is neither a
                                // qualifying listing nor a draft.
                                null
                            } else {
                                HostOnboardingItem.HostSuccessListingInfo(photoUrl, title, address, status)
                            }
                        ),
                        videoEducationState = HostOnboardingItem.ChecklistItemState.VideoEducationState(
                            hasCompletedVideoEducation = watchedAllOnboardingVideos,
                            onVideoEducationClicked = { navigationEvents.value = HostNavigationEvent.OpenHostHub }
                        ),
                        connectToBankAccountState = HostOnboardingItem.ChecklistItemState.ConnectToBankAccountState(
                            hasConnectedBankAccount = hasStripeVendorAccount,
                            onClickConnectBankAccount = { navigationEvents.value = HostNavigationEvent.OpenPayoutAccount }
                        ),
                        numberOfCompletedChecklistItems = completedCount,
                        shouldShowChecklistCompleteCard = showChecklistComplete,
                        onClickDismissChecklistComplete = { navigationEvents.value = HostNavigationEvent.DismissEvent },
                        logViewHostOnboardingChecklist = { logger.trackEvent(HostOnboardingEvent.HostOnboardingChecklist) }
                    )
                } else {
                    // This item is reached when all data is present but the host does not qualify,
                    // for example a non-host user or a host with a payable reservation.
                    HostOnboardingItem.HostOnboardingSection(
                        onWatchNewGarreVikClicked = { navigationEvents.value = HostNavigationEvent.OpenHostHub }
                    )
                }
            } else if (
                userState.value !is ErrorResource
                && reservationsState.value !is ErrorResource
                && listingsState.value !is ErrorResource
                && metadataState.value !is ErrorResource
                && draftsState.value !is ErrorResource
                && onboardingDismissedState.value !is ErrorResource
                && onboardingVideosState.value !is ErrorResource
            ) HostOnboardingItem.NoSection else HostOnboardingItem.ErrorCard(
                message = errorFromResources(listOfNotNull(
                    userState.value,
                    reservationsState.value,
                    listingsState.value,
                    metadataState.value,
                    draftsState.value,
                    onboardingDismissedState.value,
                    onboardingVideosState.value
                ).toTypedArray()).message,
                onRetryClicked = { refresh(true) }
            )
        // The resources and tips state is not part of the error and no-section checks above, so
        // its failure affects only its own rows.
        highlightedSections.add(hostOnboardingSection)

        // Anything that is neither an error nor a success falls to three placeholder rows. That
        // includes Loading and the unset state before the first fetch.
        val resourceSection = when (val resourcesAndTips = resourcesAndTipsState.value) {
            is ErrorResource -> listOf(
                HostOnboardingItem.ResourceAndTipRow.ErrorRow(
                    resourcesAndTips.message, retryClickAction = { refresh(true) }
                )
            )

            is Success -> resourcesAndTips.data.map {
                HostOnboardingItem.ResourceAndTipRow.LoadedRow(
                    it,
                    { tip -> navigationEvents.value = HostNavigationEvent.LaunchCustomChromeTab(tip.link.orEmpty()) }
                )
            }

            else -> listOf(
                HostOnboardingItem.ResourceAndTipRow.LoadingRow,
                HostOnboardingItem.ResourceAndTipRow.LoadingRow,
                HostOnboardingItem.ResourceAndTipRow.LoadingRow
            )
        }
        // The tips section is always added after the onboarding item, so items always holds
        // exactly two entries.
        highlightedSections.add(HostOnboardingItem.HostResourcesAndTipsSection(resourceSection))
        // A mutable copy of the list is handed over. showPullRefresh reads loadingState directly,
        // so it reflects every source, including the tips.
        screenState.value = ScreenState(
            items = highlightedSections.toMutableList(),
            showPullRefresh = loadingState.value ?: false,
            onPullRefreshRequested = { refresh(true) }
        )
    }

    /**
     * The cast is needed because the list's element type hides each holder's own Resource type.
     * Every entry really is a MutableLiveData of some Resource.
     */
    @Suppress("UNCHECKED_CAST")
    fun refresh(isForceRefresh: Boolean) {
        // Skips the call while any holder is Loading, including the tips fetch, so loads never
        // overlap. A retry tapped mid-load is ignored.
        if (stateSources.any { it.value is Loading }) return
        // Every holder is marked Loading and keeps its last data, so the loading indicator turns
        // on before any fetch begins.
        stateSources.forEach { (it as MutableLiveData<Resource<*>>).value = Loading(it.value?.data) }

        viewModelScope.launch {
            resourcesLogger.startLoading(isForceRefresh)
            // The calls run one after another, so each result triggers its own screen rebuild as
            // it arrives.
            userState.value = userRepository.getUser(store.getUserId(), isForceRefresh)
            reservationsState.value = reservationRepository.getReservationsForHost(
                hostId = store.getUserId(),
                forceRefresh = isForceRefresh
            )
            listingsState.value =
                listingsRepository.getListingsForUser(store.getUserId(), isForceRefresh)
            draftsState.value = listingsRepository.getMyDrafts(isForceRefresh)
            // Metadata is fetched only for a successful, non-empty listings result. Otherwise it
            // is set to an empty success, so it never blocks the checklist or shows as an error.
            metadataState.value = if (listingsState.value is Success && (listingsState.value as? Success<List<Listing>>)?.data?.isNotEmpty() == true) {
                val listings = (listingsState.value as Success<List<Listing>>).data
                val ids = listings.map { it.id }
                listingsRepository.getMultipleListingMetadataItems(ids, isForceRefresh)
            } else {
                Success(emptyList())
            }
            // A missing attribute counts as not dismissed. Saving the flag to preferences may fire
            // onSharedPreferenceChanged before this assignment, which then overwrites it with the
            // mapped result.
            onboardingDismissedState.value = userRepository.getUserMetadata(
                store.getUserId(), ProfileAttributeKey.HostOnboardingCompleteKey.INSTANCE
            ).mapResource { attribute ->
                attribute.findItem(ProfileAttributeKey.HostOnboardingCompleteKey.INSTANCE)?.value?.toBoolean() ?: false
            }.also { result ->
                result.data?.let { store.saveBoolean("host_dismissed_completed_onboarding", it) }
            }
            // Once this holder leaves Loading, the guard in refresh() may allow the forced reload,
            // unless the tips fetch is still Loading.
            onboardingVideosState.value = userRepository.getOnboardingVideos()

            resourcesLogger.finishLoading()
            // A non-forced load is followed by a forced one to pick up fresh data.
            if (!isForceRefresh) refresh(true)

            // If the forced reload started, the holders read here are Loading values that still
            // carry the data just fetched.
            val user = userState.value?.data
            val reservations = reservationsState.value?.data
            val listings = listingsState.value?.data
            val watchedAllOnboardingVideos = onboardingVideosState.value?.data?.all { it.userViewed }

            // The jump flag is written only when all four inputs have data. Unlike the checklist,
            // it ignores the dismissed flag, so a host with every step done gets false.
            if (reservations != null && user != null && listings != null && watchedAllOnboardingVideos != null) {
                val isHost = user.host == true
                val hasNoReservation = reservations.none { it.isPayableState() || it.isTerminalState() }
                val showOnboarding = !user.hasStripeVendorAccount
                        || listings.isEmpty()
                        || !watchedAllOnboardingVideos
                store.saveBoolean(
                    "should_jump_to_resource_on_start_up",
                    isHost && hasNoReservation && showOnboarding
                )
            }
        }
        // Runs in parallel with the main load and is not covered by the resources logger.
        viewModelScope.launch {
            if (resourcesAndTipsState.value !is Success) {
                resourcesAndTipsState.value = userRepository.getHostResources()
            }
        }
    }

    /**
     * Unregistering stops preference callbacks from updating state after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        store.prefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Keys other than the dismissed flag, and a null key, are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "host_dismissed_completed_onboarding" -> {
                // Reads the stored value back and publishes it as a Success, so the checklist can
                // react to a dismissal without refetching user metadata.
                onboardingDismissedState.value = Success(
                    data = store.getBoolean(
                        "host_dismissed_completed_onboarding", defaultValue = false
                    )
                )
            }
        }
    }

    /**
     * The screen's whole state in one immutable snapshot. onPullRefreshRequested always forces a
     * network refresh.
     */
    data class ScreenState(
        val items: List<HostOnboardingItem>,
        val showPullRefresh: Boolean,
        val onPullRefreshRequested: () -> Unit
    )

    /**
     * One-shot navigation requests sent through navigationEvents, so each is delivered once rather
     * than replayed to new observers.
     */
    sealed class HostNavigationEvent {
        object OpenListings : HostNavigationEvent()
        object OpenHostHub : HostNavigationEvent()
        object OpenPayoutAccount : HostNavigationEvent()

        data class LaunchListingEditScreen(val id: Int) : HostNavigationEvent()
        /**
         * Draft ids are Long while listing ids are Int, matching the ids taken from the draft and
         * listing models.
         */
        data class LaunchListingDraft(val draftId: Long) : HostNavigationEvent()
        object DismissEvent : HostNavigationEvent()
        data class LaunchCustomChromeTab(val url: String) : HostNavigationEvent()
    }

    sealed class HostOnboardingItem {
        object NoSection : HostOnboardingItem()

        /**
         * numberOfCompletedChecklistItems is counted in buildScreenState and ranges from 1 to 4.
         * logViewHostOnboardingChecklist lets the view log the same event again on demand.
         */
        data class HostSuccessChecklistItem(
            val submitFirstListingCardState: ChecklistItemState.SubmitFirstListingCardState,
            val videoEducationState: ChecklistItemState.VideoEducationState,
            val connectToBankAccountState: ChecklistItemState.ConnectToBankAccountState,
            val numberOfCompletedChecklistItems: Int,
            val shouldShowChecklistCompleteCard: Boolean,
            val onClickDismissChecklistComplete: () -> Unit,
            val logViewHostOnboardingChecklist: () -> Unit,
        ) : HostOnboardingItem()

        sealed class ChecklistItemState {
            data class SubmitFirstListingCardState(
                val hasSubmittedFirstListing: Boolean,
                val onClickFirstListingCard: () -> Unit,
                val hostSuccessListingInfo: HostSuccessListingInfo?
            ) : ChecklistItemState()

            data class VideoEducationState(
                val hasCompletedVideoEducation: Boolean,
                val onVideoEducationClicked: () -> Unit,
            ) : ChecklistItemState()

            data class ConnectToBankAccountState(
                val hasConnectedBankAccount: Boolean,
                val onClickConnectBankAccount: () -> Unit
            ) : ChecklistItemState()
        }

        /**
         * Built only when a listing or a draft exists. title is never null, because it falls back
         * to the draft size label.
         */
        data class HostSuccessListingInfo(
            val photoUrl: String?,
            val title: String,
            val address: String?,
            val status: ListingReviewStatus?
        )

        /**
         * Shown when all data has loaded but the checklist and the completion card both stay
         * hidden.
         */
        data class HostOnboardingSection(
            val onWatchNewGarreVikClicked: () -> Unit
        ) : HostOnboardingItem()

        /**
         * message comes from errorFromResources over whichever onboarding inputs are set. Retry
         * forces a refresh, which is ignored if a load is still running.
         */
        data class ErrorCard(
            val message: String, val onRetryClicked: () -> Unit
        ) : HostOnboardingItem()

        data class HostResourcesAndTipsSection(
            val resourceAndTipRows: List<ResourceAndTipRow>
        ) : HostOnboardingItem()

        /**
         * Tips rows: loaded rows pass their own tip to the click handler, and the link opens as a
         * custom tab URL, with an empty string when the link is missing.
         */
        sealed class ResourceAndTipRow {
            data class LoadedRow(
                val resourceAndTip: HostResourceAndTip,
                val onClicked: (HostResourceAndTip) -> Unit
            ) : ResourceAndTipRow()

            data class ErrorRow(
                val message: String,
                val retryClickAction: () -> Unit
            ) : ResourceAndTipRow()

            data object LoadingRow : ResourceAndTipRow()
        }
    }
}
