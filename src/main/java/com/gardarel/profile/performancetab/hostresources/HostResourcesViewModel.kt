/*
 * Turns one fetched host resources response and a pull-to-refresh flag into an ordered list of
 * screen sections. loadData marks responseState as loading, fetches through BffRepository and
 * stores the result. Collectors started in init watch responseState: one updates the URL helper
 * and one hides the refresh spinner. A third collector, on app events, starts reloads. screenState
 * combines responseState and pullToRefreshVisible through buildItems, and onScreenResumed waits
 * for a settled response before logging a screen event.
 */
package com.gardarel.profile.performancetab.hostresources

import analytics.AnalyticsEvent
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appevents.AppEvent
import appevents.AppEventNotifier
import com.gardarel.models.ListingStatus
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.formatListingTitle
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.network.bff.BffRepository
import com.gardarel.repositories.network.bff.HostResourcesChecklistItem
import com.gardarel.repositories.network.bff.HostResourcesChecklistItem.ChecklistItemCTA
import com.gardarel.repositories.network.bff.HostResourcesTabResponse
import com.gardarel.repositories.network.user.HostResourceAndTip
import com.gardarel.utils.MutableBufferedEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import logging.Logger
import tracking.HostResourcesScreenEvent

/**
 * Every coroutine here runs in viewModelScope, so the init collectors and any in-flight loads are
 * cancelled when the ViewModel is cleared.
 */
class HostResourcesViewModel(
    store: SessionStore,
    private val resources: Resources,
    private val logger: Logger,
    private val appEventNotifier: AppEventNotifier,
    private val bffRepository: BffRepository,
    private val neighborURLHelper: NeighborUrlHelper
) : ViewModel() {

    /**
     * Only loadData uses this screen-scoped tracker, to record each load and whether it was
     * forced.
     */
    private val tracker = logger.forScreen("host_resources")

    /**
     * Starts as Loading with no data, so the first build takes the Loading branches: three
     * placeholder checklist rows inside a ChecklistSection with no progress row, three placeholder
     * resource rows, and no listing card.
     */
    private val responseState = MutableStateFlow<Resource<HostResourcesTabResponse>>(Loading(null))
    /**
     * Only OnPulledToRefresh sets this to true, and the init collector clears it once
     * responseState holds a resource that is not Loading.
     */
    private val pullToRefreshVisible = MutableStateFlow(false)

    init {
        // Several matching events in one batch still cause a single forced reload, because any
        // stops at the first match.
        appEventNotifier.appEvents().onEach { appEvents ->
            if (appEvents.items.any { it is AppEvent.Refresh || it is AppEvent.Other }) {
                loadData(true)
            }
        }.launchIn(viewModelScope)

        // Runs on every responseState change, so whenever value() is null the helper's form URL is
        // set back to null as well.
        responseState.onEach {
            neighborURLHelper.listingOptimizationFormUrl = it.value()?.listingOptimizationFormUrl
        }.launchIn(viewModelScope)

        // Success and Failure both end the spinner; only Loading leaves it as it is.
        responseState.onEach {
            if (it !is Loading) {
                pullToRefreshVisible.update { false }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Kept as a lambda property so the ErrorCard retry closure built in buildItems can call it.
     * Both handled intents force a refresh, and pull-to-refresh raises the spinner before the load
     * starts.
     */
    val processIntent: (HostResourcesIntent) -> Unit = { intent ->
        when (intent) {
            HostResourcesIntent.OnRetryClicked -> {
                loadData(true)
            }

            HostResourcesIntent.OnPulledToRefresh -> {
                pullToRefreshVisible.update { true }
                loadData(true)
            }

            else -> Unit
        }
    }

    /**
     * Rebuilds the whole section list whenever either flow emits. Lazily starts collecting at the
     * first subscriber and keeps going afterwards; until then subscribers see an empty list with
     * no spinner.
     */
    val screenState: StateFlow<ScreenState> = combine(
        responseState,
        pullToRefreshVisible
    ) { resource, pullToRef ->
        ScreenState(
            items = buildItems(resource),
            showPullRefresh = pullToRef
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, ScreenState(emptyList(), false))

    private val events = MutableBufferedEventFlow<Effect>(viewModelScope)
    val effects: MutableBufferedEventFlow<Effect> = events

    /**
     * Fixed order: listing card if showAtTop, then checklist or error card, then listing card if
     * not showAtTop, then resources and tips; null slots are dropped at the end. Example: a Draft
     * listing gives [listing, checklist, tips], while any status outside Draft and ReviewRejected
     * gives [checklist, listing, tips].
     */
    private fun buildItems(resource: Resource<HostResourcesTabResponse>): List<Section> {
        val sections = ArrayList<Section?>()

        val response = resource.value()
        // With no response there is no listing card at all, and a response without a listing gets
        // the GetStarted card, which is always placed first.
        val listingSection: Section.ListingCardSection? = if (response != null) {
            val listing = response.listing
            if (listing == null) {
                Section.ListingCardSection.GetStartedListingCardSection
            } else {
                val status = listing.status
                // Draft gets its own section title; every other status shares the generic one.
                val sectionTitleRes = when (status) {
                    ListingStatus.Draft -> R.string.draft_listing
                    else -> R.string.your_listing
                }
                // Only Draft and ReviewRejected get a button; for any other status buttonText
                // stays null.
                val buttonText = when (status) {
                    ListingStatus.Draft -> resources.getString(R.string.finish_listing)
                    ListingStatus.ReviewRejected -> resources.getString(R.string.edit_listing)
                    else -> null
                }
                // Listings that still need the host's action are shown above the checklist
                val showAtTop = setOf(ListingStatus.Draft, ListingStatus.ReviewRejected).contains(status)
                Section.ListingCardSection.ExistingListingCardSection(
                    sectionTitleRes,
                    listing.status,
                    listing.photoUrl,
                    formatListingTitle(listing.spaceType, listing.spaceSize, listing.spaceName, null),
                    listing.address.let { address -> if (address.isNullOrEmpty()) "-\n" else address },
                    buttonText,
                    showAtTop
                )
            }
        } else {
            null
        }
        // A card that is not shown at top is added after the checklist section instead.
        if (listingSection != null && listingSection.showAtTop) {
            sections.add(listingSection)
        }

        val checklist = resource.value()?.checklist
        val itemRows = ArrayList<Section.ChecklistRow>()
        // Server rows take priority, and placeholder rows appear only while still Loading with no
        // checklist. A loaded response with an empty or null checklist yields no rows.
        if (!checklist.isNullOrEmpty()) {
            itemRows.addAll(
                checklist.map { checklistItem ->
                    // Education videos stay clickable after completion so they can be rewatched
                    val isClickable = checklistItem.callToAction in listOf(ChecklistItemCTA.EDUCATION_VIDEO) ||
                        checklistItem.completed != true
                    // Being a when expression on an enum, it must cover every ChecklistItemCTA
                    // constant. A new constant therefore needs a branch here; EDUCATION_VIDEO
                    // alone varies its text by completion, with false or null giving the watch
                    // text.
                    val ctaText = when (checklistItem.callToAction) {
                        null -> null
                        ChecklistItemCTA.PROFILE_PHOTO -> resources.getString(R.string.add_profile_photo)
                        ChecklistItemCTA.SPACE_HIGHLIGHT -> resources.getString(R.string.add_space_highlight)
                        ChecklistItemCTA.EDUCATION_VIDEO -> if (checklistItem.completed == true) {
                            resources.getString(R.string.rewatch_video)
                        } else {
                            resources.getString(R.string.watch_video)
                        }
                        ChecklistItemCTA.BANK_ACCOUNT -> resources.getString(R.string.connect_bank_account)
                        ChecklistItemCTA.PROFILE_BIO -> resources.getString(R.string.add_profile_bio)
                        ChecklistItemCTA.FIRST_MONTH_DISCOUNT -> resources.getString(R.string.add_first_month_discount)
                        ChecklistItemCTA.GOOGLE_MAPS -> resources.getString(R.string.update_google_maps)
                    }
                    // A null completed becomes false. Example: a completed PROFILE_PHOTO row is
                    // not clickable, while a completed EDUCATION_VIDEO row stays clickable and
                    // shows the rewatch text.
                    with(checklistItem) {
                        Section.ChecklistRow.LoadedRow(
                            iconUrl,
                            title,
                            body,
                            priority,
                            callToAction,
                            ctaText,
                            type,
                            completed ?: false,
                            isClickable = isClickable
                        )
                    }
                }
            )
        } else if (resource is Loading) {
            // Three placeholder rows hold the checklist's space while loading.
            itemRows.add(Section.ChecklistRow.LoadingRow)
            itemRows.add(Section.ChecklistRow.LoadingRow)
            itemRows.add(Section.ChecklistRow.LoadingRow)
        }

        val header = resource.value()?.header
        // The progress row depends only on the header; if headerProgress is missing, its three
        // progress fields are null but the title and subtitle still show.
        val progressRow = if (header != null) {
            Section.ChecklistProgressRow(
                title = header.title,
                subtitle = header.subtitle,
                completedSteps = header.headerProgress?.completedSteps,
                totalSteps = header.headerProgress?.totalSteps,
                completedFraction = header.headerProgress?.completedFraction
            )
        } else {
            null
        }

        // The checklist section appears if there are any rows or a header. Failing that, a Failure
        // shows an ErrorCard, so a Failure that still carries checklist data shows the checklist.
        // Example: a Failure with no data yields only [ErrorCard], since there is no listing and
        // no Loading placeholders.
        val checkListSection = if (itemRows.isEmpty() && progressRow == null) {
            if (resource is Failure) {
                Section.ErrorCard(
                    resource.message,
                    onRetryClicked = {
                        processIntent(HostResourcesIntent.OnRetryClicked)
                    }
                )
            } else {
                null
            }
        } else {
            Section.ChecklistSection(progressRow, itemRows)
        }
        // This may add null, which filterNotNull removes before returning.
        sections.add(checkListSection)

        if (listingSection != null && !listingSection.showAtTop) {
            sections.add(listingSection)
        }

        val resourcesAndTips = resource.value()?.resourcesAndTips
        val hostResourceAndTipRows = ArrayList<Section.HostResourceRow>()
        // Same rule as the checklist: loaded items first, three placeholders only while Loading,
        // otherwise the section is omitted.
        if (!resourcesAndTips.isNullOrEmpty()) {
            hostResourceAndTipRows.addAll(resourcesAndTips.map { Section.HostResourceRow.LoadedRow(it) })
        } else if (resource is Loading) {
            hostResourceAndTipRows.add(Section.HostResourceRow.LoadingRow)
            hostResourceAndTipRows.add(Section.HostResourceRow.LoadingRow)
            hostResourceAndTipRows.add(Section.HostResourceRow.LoadingRow)
        }
        sections.add(
            if (hostResourceAndTipRows.isEmpty()) null else Section.HostResourcesAndTipsSection(hostResourceAndTipRows)
        )

        return sections.filterNotNull()
    }

    /**
     * responseState is marked loading synchronously, before the coroutine starts, so screenState
     * reflects it at once. Each call launches its own coroutine, and whichever fetch finishes last
     * sets responseState.
     */
    fun loadData(forceRefresh: Boolean) {
        responseState.update { RefreshCoordinator.markLoading(it) }
        viewModelScope.launch {
            tracker.logLoad(forceRefresh)

            // Read before the fetch, so the analytics check below uses the bank state from when
            // the load began.
            val isBankConnected = bffRepository.isBankConnected

            val value = bffRepository.fetchHostResourcesTab(
                forceRefresh
            ).also { resource ->
                responseState.update { resource }
            }

            val res = value.value()
            // Logs BankConnectedEvent on every load where the bank is connected and the first
            // GOOGLE_MAPS checklist item is completed.
            if (res != null && isBankConnected) {
                res.checklist?.filter { it.callToAction == ChecklistItemCTA.GOOGLE_MAPS }
                    ?.firstOrNull()?.let {
                        if (it.completed == true) {
                            logger.logEvent(
                                AnalyticsEvent.BankConnectedEvent(ChecklistItemCTA.GOOGLE_MAPS.param),
                                false
                            )
                        }
                    }
            }

            // Passes the force flag and the fetched resource on, with a callback that starts
            // another forced load.
            RefreshCoordinator.handleResult(forceRefresh, value) { loadData(true) }
        }
    }

    /**
     * Each call launches a coroutine that suspends until responseState holds a resource
     * RefreshCoordinator does not consider loading, then logs once from that first value. If that
     * resource has no value, nothing is logged.
     */
    fun onScreenResumed() {
        viewModelScope.launch {
            // Waits for the first settled response before logging the screen
            val response = responseState
                .filter { !RefreshCoordinator.isLoading(it) }
                .map { it.value() }
                .first()
            if (response != null) {
                // Example: three LOW items with one completed give completedLowPriorityCount 1 and
                // lowPriorityCount 3; a null checklist makes both counts null and callsToAction an
                // empty list.
                val lowPriorityItems = response.checklist
                    ?.filter { it.priority == HostResourcesChecklistItem.ChecklistItemPriority.LOW }
                val completedSteps = response.header?.headerProgress?.completedSteps
                val totalSteps = response.header?.headerProgress?.totalSteps
                val callsToAction = response.checklist?.mapNotNull { it.mCallToAction } ?: emptyList()
                val completedLowPriorityCount = lowPriorityItems?.filter { it.completed == true }?.size
                val lowPriorityCount = lowPriorityItems?.size
                logger.logScreenEvent(
                    HostResourcesScreenEvent(
                        completedSteps,
                        totalSteps,
                        callsToAction,
                        completedLowPriorityCount,
                        lowPriorityCount,
                        response.listing?.externalId
                    )
                )
            }
        }
    }

    /**
     * The render model for the screen's list; ChecklistProgressRow is not a Section itself and
     * appears only inside ChecklistSection.
     */
    sealed class Section {
        data class ChecklistProgressRow(
            val title: String?,
            val subtitle: String?,
            val completedSteps: Int?,
            val totalSteps: Int?,
            val completedFraction: Float?,
        )

        /**
         * Subclasses override both properties, so the data class carries them in equals, copy and
         * its constructor.
         */
        sealed class ListingCardSection(
            @StringRes open val sectionTitleRes: Int,
            open val showAtTop: Boolean,
        ) : Section() {
            data class ExistingListingCardSection(
                @StringRes override val sectionTitleRes: Int,
                val status: ListingStatus,
                val photoUrl: String?,
                val title: String,
                val address: String?,
                val buttonText: String?,
                override val showAtTop: Boolean,
            ) : ListingCardSection(sectionTitleRes, showAtTop)

            /**
             * Fixed title, and always placed above the checklist.
             */
            data object GetStartedListingCardSection : ListingCardSection(
                R.string.get_started_on_your_first_listing,
                showAtTop = true
            )
        }

        data class ChecklistSection(
            val checklistProgress: ChecklistProgressRow?,
            val checklistItems: List<ChecklistRow>,
        ) : Section()

        sealed class ChecklistRow {
            data class LoadedRow(
                val iconUrl: String?,
                val title: String?,
                val body: String?,
                val priority: HostResourcesChecklistItem.ChecklistItemPriority?,
                val callToAction: HostResourcesChecklistItem.ChecklistItemCTA?,
                val ctaText: String?,
                val typeText: String?,
                val completed: Boolean,
                val isClickable: Boolean
            ) : ChecklistRow()

            data object LoadingRow : ChecklistRow()
        }

        data class HostResourcesAndTipsSection(
            val resourceAndTipRows: ArrayList<HostResourceRow>
        ) : Section()

        sealed class HostResourceRow {
            data class LoadedRow(
                val resourceAndTip: HostResourceAndTip
            ) : HostResourceRow()

            data object LoadingRow : HostResourceRow()
        }

        /**
         * Each buildItems call creates a new retry lambda, and data-class equality compares it by
         * reference, so successive ErrorCards are never equal.
         */
        data class ErrorCard(val message: String, val onRetryClicked: () -> Unit) : Section()
    }

    /**
     * processIntent acts only on OnRetryClicked and OnPulledToRefresh.
     */
    sealed class HostResourcesIntent {
        data class OnChecklistCTAClicked(
            val callToAction: HostResourcesChecklistItem.ChecklistItemCTA
        ) : HostResourcesIntent()

        data object OnListingCardCTAClicked : HostResourcesIntent()
        data class OnResourceAndTipClicked(val hostResourceAndTip: HostResourceAndTip) : HostResourcesIntent()
        data object OnRetryClicked : HostResourcesIntent()
        data object OnPulledToRefresh : HostResourcesIntent()
    }

    sealed class Effect {
        object LaunchEducationVideo : Effect()
        object LaunchListingCreation : Effect()
        object LaunchPayoutSetup : Effect()

        data class LaunchListingDraft(val draftId: Long) : Effect()
        data class LaunchListingEditScreen(val id: Int) : Effect()
        data class LaunchCustomChromeTab(val url: String) : Effect()
        data object LaunchOptimizeListingSpaceHighlight : Effect()
        data object LaunchOptimizeListingFMD : Effect()
        data object LaunchOptimizeProfilePhoto : Effect()
        data object LaunchOptimizeProfileBio : Effect()
        data class LaunchOptimizeGoogleMaps(val meetingFormUrl: String?) : Effect()
    }

    /**
     * Built only by the screenState combine, from buildItems output and the pull-to-refresh flag.
     */
    data class ScreenState(val items: List<Section>, val showPullRefresh: Boolean)
}
