/*
 * Runs one listings management subtab, either published or unpublished. It loads address headers,
 * each with a first page of variations, keeps those pages per address in a concurrent map, and
 * flattens them into an id map that selection and menus read. LiveData feeds a chain of
 * MediatorLiveData: selection and addresses feed select-all, which feeds the bulk edit content,
 * then the action row, then the whole screen state. Bulk actions are reached through callbacks
 * passed to VariationActionsProvider and VariationActionHandler. Id lists pushed by the repository
 * remove variations from the loaded pages; those repository observers stay registered until
 * onCleared.
 */
package app.listing

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.analytics.events.PressEvent
import app.links.UrlBuilder
import app.listing.AddressRow.RowLayout
import app.models.ListingReviewStatus
import app.navigation4.TabState
import app.navigation4.SessionManager
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import com.gardarel.appresources.CheckboxState
import com.gardarel.js.R
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.listing.EditVariationUpdate
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import com.gardarel.repositories.network.listing.VariationsGroupedByAddressResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.ValreBexEligibility
import com.gardarel.repositories.network.user.UserRepository
import io.ScreenPublishedListingsTab
import io.ScreenUnpublishedListingsTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * Every repository call filters by statusFilters, which depends on subtab; onDismiss runs after
 * loaded variations are removed.
 */
class ListingsManagementViewModel(
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    reservationRepository: ReservationRepository,
    private val sessionManager: app.navigation4.SessionManager,
    private val store: app.review.UserPreferences,
    private val resources: Resources,
    private val logger: Logger,
    private val subtab: TabState.TabFilter.ListingFilter,
    private val urlHelper: UrlBuilder,
    private val onDismiss: (() -> Unit)?
) : ViewModel() {

    /**
     * Set by update; a full reload cancels it before starting a new fetch.
     */
    private var refreshJob: Job? = null

    /**
     * Feature and storage type results are fetched again only while null or ErrorResource; after a
     * success they are kept across refreshes.
     */
    private val featuresResult = MutableLiveData<Resource<List<ListingFeatureType>>>()
    private val storageTypesResult = MutableLiveData<Resource<List<ListingStorageType>>>()
    /**
     * Holds the address headers result; its data drives which screen updateUiState picks.
     */
    private val variationsByAddressResult = MutableLiveData<Resource<VariationsGroupedByAddressResponse>>()
    private val isLoading = MediatorLiveData<Boolean>()
    /**
     * Ids of variations with a running reactivate, archive or delete request; while non-empty,
     * buildContentState reports no usable selection.
     */
    private val inProgressIds = MutableLiveData<List<Int>>(emptyList())
    /**
     * Ids pushed by the repository are removed from every loaded page through applyIdsUpdate.
     */
    private val repositoryListener = Observer<List<Int>> { applyIdsUpdate(it) }
    private val valreBexEligibility = MutableLiveData<ValreBexEligibility>()
    /**
     * applyDraftDeletionUpdate is not a suspend function, but it is still launched in
     * viewModelScope; the applyIdsUpdate call it makes launches its own coroutine.
     */
    val listingListener = Observer<List<Int>> { draftIds ->
        viewModelScope.launch { applyDraftDeletionUpdate(draftIds) }
    }
    private val toggledHeaders = MutableLiveData<Set<String>>()

    /**
     * Each lambda reads its property only when it is invoked, so properties declared further down,
     * such as bulkActions and events, are set by the time the provider calls them after
     * construction.
     */
    val actionFactory = VariationActionsProvider(
        resources,
        logger,
        subtab,
        { selectVariationsForAddress(it) },
        { toggledHeaders.setValue(it) },
        { bulkActions.handleAction(it, variationsById) },
        { selectedVariationIds.setValue(it) },
        { events.setValue(it) },
        { loadPage(it) },
        { bulkEditEnabled.setValue(it) }
    )

    /**
     * The published subtab asks for Published only; every other filter asks for the four
     * unpublished statuses together.
     */
    private val statusFilters = when (subtab) {
        is TabState.TabFilter.ListingFilter.PublishedListingsFilter -> listOf(ListingReviewStatus.Published)
        else -> listOf(
            ListingReviewStatus.Draft,
            ListingReviewStatus.ReviewRejected,
            ListingReviewStatus.ReviewPending,
            ListingReviewStatus.Archived
        )
    }

    /**
     * Reactivate, delete and deactivate requests from the handler come back to this class's
     * methods, so inProgressIds and toasts stay managed here.
     */
    private val bulkActions = VariationActionHandler(
        urlHelper,
        statusFilters,
        { reactivateVariations(it) },
        { ids, reason, details -> deleteVariations(ids, reason, details) },
        { ids, reason, details -> deactivateVariations(ids, reason, details) },
        { loadData() },
        { events.setValue(it) }
    )

    private val bulkEditEnabled = MutableLiveData(false)
    /**
     * The stored label is read under a key prefixed with the subtab key, so each subtab remembers
     * its own layout; a missing or unknown label falls back to TableLayout.
     */
    private val layoutMode = MutableLiveData<RowLayout>(
        when (store.readString("${subtab.key}_selected_listing_layout_mode")) {
            RowLayout.TableLayout.label -> RowLayout.TableLayout
            RowLayout.CardLayout.label -> RowLayout.CardLayout
            else -> RowLayout.TableLayout
        }
    )
    /**
     * Replaced as a whole on each change, never merged; an empty set means nothing is selected.
     */
    private val selectedVariationIds = MutableLiveData<Set<Int>>(emptySet())

    /**
     * Pages of variations loaded per address header, keyed by the address as a string.
     */
    private val variationResByAddress =
        ConcurrentHashMap<String, Resource<VariationsGroupedByAddressResponse.ListingVariationPage>>()

    /**
     * Map from variation id to variation across all loaded pages.
     */
    private var variationsById = emptyMap<Int, ListingVariation>()

    /**
     * Each pair is the display label and the raw address; a null address shows the
     * no_address_specified string with null as its second value.
     */
    private val addresses = MediatorLiveData<List<Pair<String, String?>>>()
    /**
     * Recomputed only when the selection or the addresses change, because variationsById is a
     * plain field and not a LiveData source.
     */
    val selectAllState = MediatorLiveData<CheckboxState>(CheckboxState.Unchecked)
    private val contentState = MediatorLiveData<ScreenState.ExpandedBulkEditState>()
    private val actionbarState = MediatorLiveData<ScreenState.ActionRow>()

    val uiState = MediatorLiveData<ScreenState>()

    val events = SingleLiveEvent<VariationsAction>()

    val screenTracker = logger.createScreenTracer("listings management tab")

    /**
     * Sources are wired before loadData, so the first Loading value already reaches isLoading and
     * uiState.
     */
    init {
        val loadingSources = listOf(variationsByAddressResult)
        loadingSources.forEach {
            // Sets the flag to true while any source is Loading, and to false once none is.
            isLoading.addSource(it) { _ ->
                isLoading.value = loadingSources.any { source -> source.value is Loading }
            }
        }

        listOf(variationsByAddressResult).forEach {
            addresses.addSource(it) { _ ->
                addresses.value = variationsByAddressResult.value?.data?.pageItems?.map { page ->
                    (page.address ?: resources.getString(R.string.no_address_specified)) to page.address
                } ?: emptyList()
            }
        }

        listOf<LiveData<*>>(selectedVariationIds, addresses).forEach {
            // Compares the selection against every loaded variation across all addresses; for
            // example 3 selected out of 5 loaded gives Mixed, and 5 out of 5 gives Checked.
            selectAllState.addSource(it) { _ ->
                val selected = selectedVariationIds.value ?: emptySet()
                selectAllState.value = when {
                    selected.isEmpty() -> CheckboxState.Unchecked
                    selected.size == variationsById.size -> CheckboxState.Checked
                    else -> CheckboxState.Mixed
                }
            }
        }

        // The order of updates here is selection, then select-all, then content, then action row,
        // then uiState, so one selection change rebuilds the screen several times.
        listOf<LiveData<*>>(selectAllState, addresses, inProgressIds).forEach {
            contentState.addSource(it) { _ -> contentState.value = buildContentState() }
        }

        listOf<LiveData<*>>(contentState, bulkEditEnabled, layoutMode, inProgressIds).forEach {
            actionbarState.addSource(it) { _ -> actionbarState.value = buildActionbarState() }
        }

        // Any of these changes rebuilds the whole screen state
        listOf<LiveData<*>>(isLoading, variationsByAddressResult, toggledHeaders, featuresResult, storageTypesResult, actionbarState, bulkEditEnabled, inProgressIds).forEach {
            uiState.addSource(it) { _ -> updateUiState() }
        }

        loadData()

        // observeForever has no lifecycle owner, so these observers stay registered until
        // onCleared removes them.
        listingRepository.variationIdsData.observeForever(repositoryListener)
        listingRepository.draftIdData.observeForever(listingListener)
    }

    /**
     * Selects every loaded variation of the given address and expands only that address header.
     */
    private fun selectVariationsForAddress(address: String?) {
        // get locally cached versions of data if available
        val pageResponse = variationsByAddressResult.value?.data?.pageItems?.firstOrNull { it.address == address }
        // Keys come from address.toString(), so a null address looks up "null", the same key
        // configureStatusFilters stores for headers without an address.
        val variationsForHeaderPage = variationResByAddress[address.toString()]?.data?.page ?: emptyList()
        val variationIds = variationsForHeaderPage.mapNotNull { it.id }

        pageResponse?.let { toggledHeaders.value = setOf(pageResponse.address.toString()) }
        // Only variations already loaded for that address are selected; later pages are not
        // included.
        selectedVariationIds.value = variationIds.toSet()
    }

    /**
     * clearData defaults to true here but to false in update, so a plain loadData passes true on.
     */
    private fun loadData(clearData: Boolean = true, reload: Boolean = false) {
        if (featuresResult.value == null || featuresResult.value is ErrorResource) {
            viewModelScope.launch {
                listingRepository.getFeatureTypes().let { featuresResult.value = it }
            }
        }
        if (storageTypesResult.value == null || storageTypesResult.value is ErrorResource) {
            viewModelScope.launch {
                listingRepository.getStorageTypes().let { storageTypesResult.value = it }
            }
        }
        update(clearData, reload)
    }

    fun retryClicked() {
        loadData()
    }

    /*
     * Fetches next page of listings within an address
     */
    private fun loadPage(address: String) {
        // A fetch starts only when the address is not already Loading, has a loaded page and
        // reports another page; this blocks duplicate requests when the same header asks
        // repeatedly.
        val metadata = variationResByAddress[address]
        val page = metadata?.data

        if (metadata !is Loading && page != null && page.pageInfo.hasNextPage == true) {
            // Loading keeps the current page, so the existing rows stay on screen while the next
            // page arrives.
            variationResByAddress[address] = Loading(page)

            viewModelScope.launch {
                // Headers without an address are keyed by the string "null"
                val updatedAddress = if (address == "null") "" else address

                val statusNames = statusFilters.map { it.apiValue }
                // The cursor comes from the page already held, so each call continues where the
                // last page ended.
                val result = listingRepository.updateListingProperties(updatedAddress, statusNames, page.pageInfo.nextCursor)
                if (result is Success) {
                    val mutablePageList = ArrayList(page.page)
                    // New items go after the ones already loaded. For example, existing [a, b]
                    // plus fetched [c] gives [a, b, c].
                    val pageToSetFor = page.copy(page = mutablePageList + result.data.page, pageInfo = result.data.pageInfo)

                    variationResByAddress[address] = Success(pageToSetFor)

                    updateVariationsMap()
                } else if (result is ErrorResource) {
                    // On failure the loaded rows are kept inside the ErrorResource, so only the
                    // extra page is missing.
                    variationResByAddress[address] = ErrorResource(result.message, page)
                }
                updateUiState()
            }
        }
        // Runs at once, before the launched fetch finishes, so the Loading marker for the address
        // reaches the screen right away.
        updateUiState()
    }

    /**
     * Loads the variations grouped by address; with [reload] all loaded pages are dropped first.
     */
    fun update(
        clearData: Boolean = false,
        reload: Boolean = false,
    ) {
        // Only a full reload (clearData and reload both true) cancels the running fetch; every
        // other call respects it.
        if (clearData && reload) {
            refreshJob?.cancel()
        }

        val isLoadedData = clearData && reload

        // Apart from a full reload, a call made while a fetch is Loading is dropped. For example,
        // update() during a load returns here, while refreshPage() cancels and restarts.
        if (!isLoadedData && (variationsByAddressResult.value is Loading)) return

        // A reload drops all pages and the id map, and Loading(null) leaves no data, so
        // updateUiState shows the loading screen. Without a reload, the old data stays inside
        // Loading and the list stays visible while it refreshes.
        if (reload) {
            variationResByAddress.clear()
            updateVariationsMap()

            variationsByAddressResult.value = Loading(null)
        } else {
            variationsByAddressResult.value = Loading(variationsByAddressResult.value?.data)
        }

        val job = viewModelScope.launch {
            configureStatusFilters(clearData)
        }
        // The completion handler runs after success, failure or cancellation, so the screen is
        // rebuilt in every case.
        job.invokeOnCompletion { updateUiState() }

        // Kept so the next full reload can cancel it.
        refreshJob = job
    }

    /**
     * Fetches the address headers for the current status filters.
     */
    private suspend fun configureStatusFilters(
        clearData: Boolean
    ) {
        val result = listingRepository.getListingAddressesByStatus(
            statusFilters.map { it.apiValue },
            null
        )
        // Each address header comes with its first page of variations: those pages are the ones
        // that loadPage continues and the options read.
        result.data?.pageItems?.forEach { variationResByAddress.putIfAbsent(it.address.toString(), Success(it)) }
        // The id map is rebuilt before the result is published, so observers triggered by the next
        // line already see the matching variations.
        updateVariationsMap()
        variationsByAddressResult.value = result
        // A failed fetch leaves no eligibility, and the instant book notice hidden.
        valreBexEligibility.value = userRepository.getValreBexEligibility().data
    }

    private fun buildActionbarState(): ScreenState.ActionRow {
        // Its click sets bulkEditEnabled, which is a source of both actionbarState and uiState, so
        // the expanded row appears without other calls.
        val update = ActionButtonData(
            text = resources.getString(R.string.bulk_edit),
            iconRes = R.drawable.ic_copy_check,
            onClick = { bulkEditEnabled.value = true }
        )

        // Falls back to a fresh build when contentState has not produced a value yet.
        val bulkEdit = contentState.value ?: buildContentState()
        // Saves the label under the same per-subtab key read when layoutMode is created, so the
        // choice is restored the next time the screen opens.
        val onLayoutChanged = { layout: RowLayout ->
            layoutMode.setValue(layout)

            val modeKey = "${subtab.key}_selected_listing_layout_mode"
            store.saveString(modeKey, layout.label)

            logger.trackEventWithOptions(PressEvent.PressDashboardLayoutButton(layout.label, "listings"), false)

            logCurrentScreenView()
        }

        return ScreenState.ActionRow(
            bulkEditButtonData = update,
            showBulkEditExpanded = bulkEditEnabled.value == true,
            expandedBulkEditState = bulkEdit,
            activeLayout = layoutMode.value ?: RowLayout.TableLayout,
            onLayoutClicked = onLayoutChanged
        )
    }

    /**
     * Builds object made up of elements appearing on the top row of the view.
     */
    private fun buildContentState(): ScreenState.ExpandedBulkEditState {
        val inProgress = inProgressIds.value
        val hasInProgressIds = !inProgress.isNullOrEmpty()

        val selectAll = selectAllState.value ?: CheckboxState.Unchecked
        val toggledList = addresses.value.orEmpty()

        val availableOptions = getActionbarMenuOptions()
        val selectedIds = selectedVariationIds.value

        // While any request is in progress, the selection counts as absent, which keeps bulk
        // actions from running twice.
        val hasSelection = (selectedIds?.isNotEmpty() ?: false) && !hasInProgressIds

        // Each takes the first option of its category, or null when no option has that category.
        val primaryErrorVariation =
            availableOptions.firstOrNull { it.category == DraftOptionCategory.Editing }
        val primaryWarningVariation =
            availableOptions.firstOrNull { it.category == DraftOptionCategory.Management }

        return ScreenState.ExpandedBulkEditState(
            selectAll,
            availableOptions,
            hasSelection,
            hasInProgressIds,
            primaryErrorVariation,
            primaryWarningVariation,
            toggledList,
            { selectVariationsForAddress(it); events.value = VariationsAction.JumpToLocationHeader(it) },
            {
                // Closing bulk edit also clears the selection, so no hidden selection is left
                // behind.
                bulkEditEnabled.value = false
                selectedVariationIds.value = emptySet()
            },
            { bulkActions.handleAction(it, variationsById) }
        )
    }

    /**
     * Menu options for the currently selected variations.
     */
    fun getActionbarMenuOptions(): List<DraftOption> {
        // Ids missing from variationsById, such as removed variations, are dropped, so the count
        // covers only variations still loaded.
        val selected = (selectedVariationIds.value ?: setOf()).mapNotNull {
            variationsById[it]
        }

        Log.d("NeighborAppTag", "getActionbarMenuOptions: ${selected.size}")

        // No selection gives no options; one selection gets that variation's own actions; two or
        // more get up to three options.
        return when (selected.size) {
            0 -> listOf()
            1 -> actionFactory.actionsFor(selected.first())

            else -> {
                val manageOption = if (selected.all { it.canBeEditedAsVariation() } || selected.isEmpty()) {
                    DraftOption.EditMultipleVariationsOption(selected.mapNotNull { it.id })
                } else null

                val reactivateOption = if (selected.isEmpty() || selected.all { it.canBeReactivated() }) {
                    DraftOption.ReactivateMultipleVariationsOption(selected.mapNotNull { it.id })
                } else null

                // Remove wins when every selected variation can be both deleted and deactivated;
                // then Delete, then Deactivate. For example, if two variations are both deletable
                // but only one can be deactivated, the result is Delete.
                val removeOption = if (selected.isEmpty() || selected.all { it.canBeDeleted() && it.canBeDeactivated() }) {
                    DraftOption.RemoveMultipleVariationsOption(selected.mapNotNull { it.id })
                } else if (selected.isEmpty() || selected.all { it.canBeDeleted() }) {
                    DraftOption.DeleteMultipleVariationsOption(selected.mapNotNull { it.id })
                } else if (selected.isEmpty() || selected.all { it.canBeDeactivated() }) {
                    DraftOption.DeactivateMultipleVariationsOption(selected.mapNotNull { it.id })
                } else null

                listOfNotNull(manageOption, reactivateOption, removeOption)
            }
        }
    }

    /**
     * For example, with draftIds [7], a variation with id 12, status "Draft" and draftListingId 7
     * leads to applyIdsUpdate([12]).
     */
    fun applyDraftDeletionUpdate(draftIds: List<Int>) {
        // Variation ids of drafts whose draft listing id is in draftIds
        val listingsToVarIdsMap = variationsById.filter { it.value.status == "Draft" && draftIds.contains(it.value.draftListingId) }.keys
        applyIdsUpdate(listingsToVarIdsMap.toList())
    }

    /**
     * Work runs in a coroutine, so the map edits and LiveData writes happen inside viewModelScope.
     */
    private fun applyIdsUpdate(idsData: List<Int>) {
        viewModelScope.launch {
            // Drop the given variations from every loaded page
            idsData.forEach { variationId ->
                variationResByAddress.entries.forEach { entry ->
                    val variationsForAddress = entry.value.data?.page.orEmpty()
                    if (variationsForAddress.any { it.id == variationId }) {
                        // The filtered page is stored as Success whatever state the entry had. For
                        // example, [1, 2] minus id 2 becomes [1]. An entry with no data is left as
                        // it is.
                        variationResByAddress[entry.key] = Success(entry.value.data?.copy(page = variationsForAddress.filter { it.id != variationId }) ?: return@forEach)
                    }
                }
            }

            updateVariationsMap()

            // Bulk edit, selection and in-progress ids are reset even when no id matched, which
            // ends any request shown as running.
            bulkEditEnabled.value = false
            selectedVariationIds.value = emptySet()
            inProgressIds.value = emptyList()
            updateUiState()
            // Both subtabs then load the server's listings: a changed listing may have moved to the other subtab,
            // and an address may have lost its last listing.
            onDismiss?.invoke()
        }
    }

    private fun reactivateVariations(ids: List<Int>) {
        viewModelScope.launch {
            // After a success nothing here clears inProgressIds; only applyIdsUpdate and showToast
            // reset it.
            inProgressIds.value = ids
            val result = listingRepository.editVariation(ids, statusFilters.map { it.apiValue }, EditVariationUpdate(status = ListingReviewStatus.Published.apiValue))
            if (result is ErrorResource<*>) {
                showToast(result.message)
            }
        }
    }

    private fun deactivateVariations(ids: List<Int>, reason: String, details: String?) {
        viewModelScope.launch {
            inProgressIds.value = ids
            // A null details value is sent as an empty string; ids and statuses are passed as new
            // ArrayList instances.
            val result = listingRepository.archiveVariation(ArrayList(ids), ArrayList(statusFilters.map { it.apiValue }), reason, details.orEmpty())
            if (result is ErrorResource<*>) {
                showToast(result.message)
            }
        }
    }

    private fun deleteVariations(ids: List<Int>, reason: String, details: String?) {
        viewModelScope.launch {
            inProgressIds.value = ids
            // Also passes a fixed source label with the deletion request.
            val result = listingRepository.deleteVariations(ids, statusFilters.map { it.apiValue }, reason, details.orEmpty(), "host_my_listings_delete")
            if (result is ErrorResource<*>) {
                showToast(result.message)
            }
        }
    }

    /**
     * Clearing inProgressIds after an error enables the selection actions again.
     */
    private fun showToast(message: String) {
        viewModelScope.launch {
            events.value = VariationsAction.ToastMessage(message)
            inProgressIds.value = emptyList()
        }
    }

    /**
     * Screens are chosen in this order: any data, even data held inside Loading or ErrorResource,
     * gives the loaded or empty screen; otherwise an ErrorResource gives the error screen;
     * otherwise the loading screen shows. For example, Loading(null) after a reload shows the
     * loading screen.
     */
    private fun updateUiState() {
        val result = variationsByAddressResult.value
        val variations = result?.data

        val stuff = toggledHeaders.value.orEmpty()

        val features = featuresResult.value?.data.orEmpty()
        val storageTypes = storageTypesResult.value?.data.orEmpty()
        uiState.value = when {
            variations != null -> {
                val addressHeaders = variations.pageItems
                // No address headers gives the empty screen, with a title that depends on the
                // subtab.
                if (addressHeaders.isEmpty()) {
                    ScreenState.EmptyScreenState(
                        subtab = subtab, title = when (subtab) {
                            is TabState.TabFilter.ListingFilter.PublishedListingsFilter -> resources.getString(R.string.your_published_listings_will_show_up_here)
                            else -> resources.getString(
                                R.string.your_unpublished_listings_will_show_up_here
                            )
                        },
                        actionButtonData = ActionButtonData(
                            text = resources.getString(R.string.create_a_listing),
                            onClick = ::createListing
                        ),
                        isRefreshing = isLoading.value ?: false,
                        logScreenView = ::logCurrentScreenView,
                        onRefreshRequested = ::refreshPage
                    )
                } else {
                    val actionRow = actionbarState.value ?: buildActionbarState()

                    val selectedIds = selectedVariationIds.value.orEmpty()
                    val inProgress = inProgressIds.value.orEmpty()
                    // Passes the concurrent map itself, not a copy, so rows read the pages as they
                    // are when they are built.
                    val variationMap = variationResByAddress

                    val isBulkEditing = bulkEditEnabled.value
                    val selectedRowLayout = layoutMode.value ?: RowLayout.TableLayout

                    val rows = actionFactory.buildAddressRows(
                        result!!,
                        stuff,
                        features,
                        storageTypes,
                        selectedIds,
                        inProgress,
                        variationMap,
                        isBulkEditing,
                        selectedRowLayout
                    )

                    // The notice shows only when it was never dismissed and eligibility says
                    // eligible; a missing eligibility hides it.
                    ScreenState.LoadedScreenState(subtab = subtab, screenItems = rows, isRefreshing = isLoading.value ?: false, actionRow = actionRow, showValreBexNotice = !isValreBexNoticeDismissed() && valreBexEligibility.value?.isEligible == true, logScreenView = ::logCurrentScreenView, onRefreshRequested = ::refreshPage, onAddNewClicked = ::createListing) {
                        store.saveBoolean("valrebex_notice_dismissed", true)
                        // The store is not a LiveData source, so the screen is rebuilt by hand
                        // after the flag is saved.
                        updateUiState()
                    }
                }
            }

            result is ErrorResource -> ScreenState.ErrorScreenState(subtab, result.message, logScreenView = ::logCurrentScreenView, onRetryClicked = ::retryClicked)

            else -> ScreenState.LoadingScreenState(subtab, ::logCurrentScreenView)
        }
    }

    private fun isValreBexNoticeDismissed() = store.getBoolean("valrebex_notice_dismissed", false)

    private fun createListing() {
        events.value = VariationsAction.LaunchListingCreationFlow
    }

    private fun clearSelection() {
        bulkEditEnabled.value = false
        selectedVariationIds.value = emptySet()
    }

    /**
     * A pull to refresh is a full reload: it cancels a running fetch and drops every loaded page.
     */
    private fun refreshPage() {
        loadData(clearData = true, reload = true)
    }

    private fun rebuildVariationsMap() {
        // Flattens every address page into one map, skipping variations without an id; if an id
        // appears under two addresses, associateBy keeps the last one it meets.
        variationsById = variationResByAddress.mapValues { it.value.data }
            .flatMap { it.value?.page.orEmpty() }
            .filter { it.id != null }
            .associateBy { it.id!! }
    }

    private fun updateVariationsMap() {
        rebuildVariationsMap()
    }

    fun logCurrentScreenView() {
        val rowLayout = addressRowLayout()

        // A null layout is logged as "table", matching the TableLayout fallback used elsewhere.
        val layoutType = if (rowLayout == RowLayout.TableLayout) {
            "table"
        } else if (rowLayout == RowLayout.CardLayout) {
            "card"
        } else {
            "table"
        }
        val screen = when (this.subtab) {
            is TabState.TabFilter.ListingFilter.PublishedListingsFilter -> ScreenPublishedListingsTab(layoutType)
            else -> ScreenUnpublishedListingsTab(layoutType)
        }
        logger.trackScreen(screen)
    }

    private fun addressRowLayout(): RowLayout? {
        return layoutMode.value
    }

    /**
     * Without removing these forever observers, the repository would keep calling back into a
     * cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        listingRepository.variationIdsData.removeObserver(repositoryListener)
        listingRepository.draftIdData.removeObserver(listingListener)
    }
}
