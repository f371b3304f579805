/*
 * Backs the search results screen and its sort and filter page. On creation it loads the storage
 * types, builds the default SortAndFilterGroupViewModel and stores it in sortAndFilterOptions;
 * items observes that value, so every new assignment runs a full search. A full search marks items
 * as Loading, queries the search repository, then looks up hosts, superhost metadata and quick
 * move in metadata to turn each listing into a SearchResultsItem. Count-only searches, started by
 * filter edits through onChanged and by the vehicle size inputs, write formatted listing counts
 * into separate label LiveData. Size choices are held in temporary fields until an apply method
 * copies them into the options, and onSortAndFilterPageOpened takes a snapshot that
 * onRevertFilters restores.
 */
package com.gardarel.search

import android.content.Context
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.events.CompleteEvent
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingMetadataKey
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserMetadataKey
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import com.gardarel.repositories.network.search.SearchRepository
import com.gardarel.repositories.network.search.SearchResult
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.search.filters.ListingSize
import com.gardarel.search.filters.combinedview.DistanceOption
import com.gardarel.search.filters.combinedview.FilterGroupChangeInterface
import com.gardarel.search.filters.combinedview.SortAndFilterGroup
import com.gardarel.search.filters.combinedview.SortAndFilterGroupViewModel
import com.gardarel.search.filters.combinedview.SortOption
import com.gardarel.search.filters.combinedview.StorageTypeOption
import com.gardarel.utils.abtest.RemoteConfigKey
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.formattedCurrency
import com.gardarel.utils.fromNeighborStringToJodaDate
import com.gardarel.utils.greaterThan
import com.gardarel.utils.lessThan
import com.gardarel.utils.themeColor
import com.gardarel.utils.toBoolean
import com.hadilq.liveevent.LiveEvent
import java.util.Locale
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Cap on the count shown in the count labels; it is also the number printed in the "plus more"
 * text.
 */
const val MAX_LISTINGS_RETURNED = 200

/**
 * Turns one listing and its already loaded host into a display row. The featured price depends on
 * the discount, the rating may be replaced by the "new" label, and an empty city falls back to a
 * fixed location string.
 */
@Suppress("LongParameterList")
fun Listing.toSearchResultItem(
    listingIndex: Int,
    locale: Locale,
    host: User,
    context: Context,
    superHost: Boolean,
    quickMoveIn: Boolean
): SearchResultsListItem {
    val hasDiscount = hasDiscount()
    // Monthly price with zero decimals inside the per-month template; used as the featured price
    // without a discount and always passed as fullPrice.
    val price = context.getString(
        R.string.pricePerMonth,
        monthlyPrice.formattedCurrency(
            locale,
            decimals = 0
        )
    )
    val displayPriceColor: Int
    val displayPrice: String
    // With a discount the featured price is the first-month price in green, and the full price is
    // flagged for display beside it; otherwise the regular price uses the theme's onSurface color.
    if (hasDiscount) {
        displayPrice = getFirstMonthPriceFormatted(locale, 0)
        displayPriceColor = context.getColor(R.color.green_60_dynamic)
    } else {
        displayPriceColor = context.themeColor(R.attr.colorOnSurface)
        displayPrice = price
    }

    // A zero rating shows the "new" label for listings created within the last two weeks
    val displayRating = when {
        rating == 0.0 -> {
            val createdAtDate = createdAt.fromNeighborStringToJodaDate()
            // Measured against the device clock: a listing created 10 days ago gets the "new"
            // label, one created 20 days ago gets no rating text.
            if (createdAtDate.isAfter(DateTime().minusWeeks(2))) {
                context.getString(R.string._new)
            } else {
                null
            }
        }
        else -> {
            // A null rating stays null, so the row shows no rating.
            rating?.toString()
        }
    }

    // listingIndex is taken as given; prepareSearchItems passes 1-based positions from the search
    // result.
    return SearchResultsListItem.SearchResultsItem(
        listingId = id,
        listingIndex = listingIndex,
        hostProfile = host.profilePhoto?.url,
        hostInitials = host.initials,
        hostName = host.formatName(true),
        photos = carouselPhotoUrls,
        location = if (city.isNullOrEmpty()) {
            context.getString(R.string.about_0_miles)
        } else {
            ("$city, $state")
        },
        featuredPrice = displayPrice,
        showFullPrice = hasDiscount,
        fullPrice = price,
        title = "${getDimensions()} $storageTypeLabel",
        hasDiscount = hasDiscount(),
        rating = displayRating,
        featuredPriceTextColor = displayPriceColor,
        superHostBadge = superHost,
        firstMonthDiscountBadge = hasDiscount,
        quickMoveIn = quickMoveIn,
        showCarouselPagingIndicator = carouselPhotoUrls?.size?.greaterThan(1, false) == true
    )
}

class SearchResultsPresenter(
    val context: Context,
    private val locale: Locale,
    val place: String,
    private val searchRepository: SearchRepository,
    private val listingRepository: ListingRepository,
    val userRepository: UserRepository,
    val logger: NeighborLogger,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ViewModel(), FilterGroupChangeInterface {
    /**
     * Starts at zero and hidden; setupFilterBadge recomputes it from the active filters.
     */
    val filterBadge = MutableLiveData(FilterIcon(0, false))
    val minError = MutableLiveData<String>()
    val sortAndFilterOptions = MutableLiveData<SortAndFilterGroupViewModel>()
    val vehicleSizeText = MutableLiveData<String>()
    /**
     * Count labels for the vehicle size form; each is written by its own count-only search in
     * getCountOnlyResultsForVehicles.
     */
    val numberOfResultsForVehicleSizeText = MutableLiveData<Resource<String>>()
    val numberOfIndoorResults = MutableLiveData<Resource<String>>()
    val numberOfOutdoorResults = MutableLiveData<Resource<String>>()
    /**
     * Count label for the filter page, refreshed by onChanged on every filter edit.
     */
    val numberOfFilteredResults = MutableLiveData<Resource<String>>()
    val priceApply = MutableLiveData(false)
    /**
     * True only when the vehicle size input can be applied; set by the two vehicle size handlers.
     */
    private val sizeApply = MutableLiveData(false)
    val maxError = MutableLiveData<String>()
    val vehicleSizePickerTrigger = LiveEvent<Boolean>().apply { value = false }
    /**
     * Holds the chosen questionnaire and supplies exposures, the vehicle flag and the enabled
     * storage types to every search.
     */
    val typeFilterPresenter = TypeFilterPresenter(SearchQuestionnaire.Skip)
    /**
     * Must be filled before getSortAndFilterItems runs, because the storage-type lists of the
     * default options are built from it.
     */
    val allStorageTypes = MutableLiveData<List<ListingStorageType>>()

    /**
     * Every assignment to sortAndFilterOptions, even reassigning the same object, starts a full
     * search while items is observed, as MediatorLiveData forwards source changes only while it is
     * active.
     */
    val items = MediatorLiveData<Resource<List<SearchResultsListItem>>>().apply {
        addSource(sortAndFilterOptions) { runSearch(isCountOnly = false) }
    }

    /**
     * Snapshot taken when the filter page opens and restored by onRevertFilters.
     */
    private var previousSortAndFilterState: SortAndFilterGroupViewModel? = null
    /**
     * Self-storage size picked but not yet applied; onSizeFilterApplied commits and clears it.
     */
    private var sqTempSelfStorageSize: ListingSize? = null
    /**
     * Vehicle size from a preset or typed input, pending until onVehicleSizeFilterApplied.
     */
    var tempVehicleSizeFilter : ListingSize.Vehicle? = null
    /**
     * Once a preset size was chosen, typed sizes are labeled as a custom size instead of "not
     * sure".
     */
    private var hasSeenPreDeterminedList = false

    init {
        initializeFilters()
    }

    /**
     * Loads storage types asynchronously. On success they are stored first so the default options
     * can list them; assigning the options then starts the first full search. On failure items
     * carries the repository's error message and no options are set.
     */
    private fun initializeFilters() {
        viewModelScope.launch {
            val storageTypesResource = listingRepository.getStorageTypes().mapData { storageTypes ->
                allStorageTypes.value = storageTypes
                sortAndFilterOptions.value = getSortAndFilterItems()
                setupFilterBadge()
            }
            if (storageTypesResource is ErrorResource) {
                items.value = ErrorResource(storageTypesResource.message)
            }
        }
    }

    fun runSearch() {
        runSearch(false, null, null)
    }

    /**
     * Full mode drives items; count mode only fills resultsLabel and leaves items untouched. Each
     * call launches its own coroutine, so several calls run concurrently.
     */
    private fun runSearch(
        isCountOnly: Boolean = false,
        overridingExposure: List<String>? = null,
        resultsLabel: MutableLiveData<Resource<String>>? = null
    ) {
        if (!isCountOnly) {
            // Previous rows are kept inside Loading so the list need not blank out while a new
            // search runs.
            items.value = Loading(items.value?.data)
        }

        viewModelScope.launch {
            // No options yet means the filters have not loaded, so no search is sent.
            val sortAndFilterModel = sortAndFilterOptions.value ?: return@launch
            // The two size filters exclude each other: sizeIsSelfStorage selects the square-foot
            // range, otherwise the vehicle minimum width and length.
            val selfStorageSizeFilter = calculateSelfStorageSizeFilter(sortAndFilterModel)
            val vehicleSizeFilter = calculateVehicleSizeFilter(sortAndFilterModel)

            // An overriding exposure list also forces canStoreVehicles to true; the vehicle count
            // searches use this to count indoor or outdoor places regardless of the chosen type
            // filters.
            val result = searchRepository.search(
                place = place,
                canStoreVehicles = if (overridingExposure != null) true else typeFilterPresenter.calculateCanStoreVehicle(),
                exposures = overridingExposure ?: typeFilterPresenter.calculateExposures(),
                withinDistance = sortAndFilterModel.getDistanceParam(),
                minSqFt = selfStorageSizeFilter?.minSqFt(),
                maxSqFt = selfStorageSizeFilter?.maxSqFt(),
                minPrice = sortAndFilterModel.priceRange.min,
                maxPrice = sortAndFilterModel.priceRange.max,
                minVehicleWidth = vehicleSizeFilter?.minWidth,
                minVehicleLength = vehicleSizeFilter?.minLength,
                enabledStorageTypes = typeFilterPresenter.calculateEnabledStorageTypes(sortAndFilterModel)
                    .map { it.label },
                sortBy = sortAndFilterOptions.value?.getSortParam()?.first,
                orderBy = sortAndFilterOptions.value?.getSortParam()?.second,
                isCountOnly = isCountOnly
            )

            if (!isCountOnly) {
                // Logs the completed search with the result's center, then builds the rows;
                // mapData keeps a failed search as an error resource.
                val searchItems = result.mapData { searchResult ->
                    logger.logEvent(
                        CompleteEvent.CompleteSearch(
                            lat = searchResult.center?.lat,
                            longitude = searchResult.center?.long,
                            searchTerm = place,
                        )
                    )
                    prepareSearchItems(searchResult)
                }
                // A failed host lookup has already set the error state, which is kept.
                if (items.value !is ErrorResource) {
                    items.value = searchItems
                }
            } else {
                // A failed count search is passed on to the label as an error resource instead of
                // a string.
                resultsLabel?.value = result.mapData { searchResult ->
                    createShowListingsCountText(searchResult)
                }
            }
        }
    }

    /**
     * Assigning the snapshot starts a full search; the listener is set again on the restored
     * object so later edits still reach onChanged.
     */
    fun onRevertFilters() {
        sortAndFilterOptions.value = previousSortAndFilterState
        sortAndFilterOptions.value?.setChangeListener(this)
    }

    private fun resetPriceRange() {
        sortAndFilterOptions.value?.run {
            priceRange.minPriceChanged(null)
            priceRange.maxPriceChanged(null)
        }
    }

    /**
     * initializeFilters only launches a coroutine, so the count search and badge update here run
     * against the options present before the reload; the reload refreshes the badge and starts a
     * full search when it finishes.
     */
    fun resetAllFilters() {
        initializeFilters()
        onChanged()
        setupFilterBadge()
    }

    /**
     * Handle setting the filter to self storage if it is applicable, otherwise return null.
     */
    private fun calculateSelfStorageSizeFilter(newOptions: SortAndFilterGroupViewModel): ListingSize? =
        if (newOptions.sizeIsSelfStorage) {
            newOptions.selfStorageSize.listingSize
        } else {
            null
        }

    /**
     * Creates the vehicle min size filter based on the entered data in the filter page.
     */
    private fun calculateVehicleSizeFilter(newOptions: SortAndFilterGroupViewModel): ListingSize.Vehicle.Custom? {
        // Built even when both dimensions are null, in which case the search receives null minimum
        // width and length.
        return if (!newOptions.sizeIsSelfStorage) {
            ListingSize.Vehicle.Custom(
                width = newOptions.vehicleStorageSize.minWidth,
                length = newOptions.vehicleStorageSize.minLength,
            )
        } else {
            null
        }
    }

    /**
     * Function run when a user enters or changes vehicle min dimensions on the filter page. It
     * creates two searches: indoor, which includes all places that a user can store their vehicles
     * indoors, and outdoor, which is all results that a user can park out in front of a location.
     * Covered vehicles are already included in the outdoor count. Additionally, a third search
     * counts the results for the entered vehicle size.
     */
    fun getCountOnlyResultsForVehicles() {
        runSearch(
            isCountOnly = true,
            overridingExposure = listOf("indoor"),
            resultsLabel = numberOfIndoorResults,
        )

        runSearch(
            isCountOnly = true,
            overridingExposure = listOf("outdoor_covered", "outdoor_uncovered"),
            resultsLabel = numberOfOutdoorResults,
        )

        runSearch(
            isCountOnly = true,
            overridingExposure = null,
            resultsLabel = numberOfResultsForVehicleSizeText,
        )
    }

    /**
     * For example, 37 listings give the plain count text with 37, while 200 or 250 give the "plus
     * more" text with 200.
     */
    private fun createShowListingsCountText(searchResult: SearchResult): String {
        // Counts at or above the cap (MAX_LISTINGS_RETURNED) show the capped "plus more" text
        // instead of the exact number.
        return if (searchResult.numberOfListings.greaterThan(MAX_LISTINGS_RETURNED, true)) {
            context.getString(R.string.numberOfListingsPlusMore, MAX_LISTINGS_RETURNED)
        } else {
            context.getString(R.string.numberOfListings, searchResult.numberOfListings)
        }
    }

    /**
     * Returns only the empty-state row when there are no listings, skipping all lookups. The three
     * lookups run one after another; only the host lookup must succeed, since failed metadata
     * lookups leave their data null and the row then gets no superhost or quick move in flag from
     * it. Listings without a matching host are logged and left out, so the list can be shorter
     * than the result.
     */
    private suspend fun prepareSearchItems(searchResult: SearchResult): List<SearchResultsListItem> {
        val searchResultItems = mutableListOf<SearchResultsListItem>()

        if (searchResult.listings.isEmpty()) {
            // Add empty state view.
            searchResultItems.add(SearchResultsListItem.EmptyStateItem)

            return searchResultItems
        }

        // Host IDs are sent once per listing, so a host with several listings appears several
        // times in the request.
        val hostsResource = getHosts(searchResult)
        val hostsMetadataResource = getHostsMetadata(searchResult)
        val quickMoveInResource = getQuickMoveInMetadata(searchResult)

        if (hostsResource is Success) {
            searchResult.listings.forEachIndexed { index, listing ->
                val hosts = hostsResource.data
                val host = hosts.firstOrNull { host -> host.id == listing.userId }

                if (host == null) {
                    logger.logError("Host not found for listing with userId ${listing.userId}")
                } else {
                    val hostsMetadata = hostsMetadataResource.data
                    // A match needs both the host's ID and the superhost key; the first match
                    // wins.
                    val hostMetadata = hostsMetadata?.firstOrNull { hostMetadata ->
                        hostMetadata.userId == host.id && hostMetadata.key == UserMetadataKey.SuperHostLevelKey.paramValue
                    }

                    val quickMoveIns = quickMoveInResource.data
                    // Only quick move in entries count, and the first one for this listing's ID is
                    // used.
                    val quickMoveInmetadata = quickMoveIns
                        ?.filter { it.key == ListingMetadataKey.QuickMoveIn.paramValue }
                        ?.firstOrNull { metadata -> metadata.listingId == listing.id }

                    searchResultItems.add(
                        listing.toSearchResultItem(
                            listingIndex = index + 1,
                            locale = locale,
                            superHost = host.isSuperHost(hostMetadata),
                            context = context,
                            host = host,
                            quickMoveIn = isQuickMoveIn(listing, quickMoveInmetadata)
                        )
                    )
                }
            }
        } else {
            // Puts items into its error state and leaves the returned list empty; runSearch keeps
            // that error instead of overwriting it.
            showNetworkError(message = "Unsuccessful host response ${hostsResource.data}")
        }

        return searchResultItems
    }

    /**
     * Function used to determine if the listing is a quick move in
     */
    private fun isQuickMoveIn(listing: Listing, listingMetadata: ListingMetadataItem?): Boolean {
        // The remote flag is read for every listing; with it off no listing shows the quick move
        // in badge.
        val isQuickMoveInEnabled = remoteConfigRepository.getRemoteConfigValue(
            RemoteConfigKey.FFRenterQuickMoveIn
        ).toBoolean()

        return isQuickMoveInEnabled && listing.isQuickMoveIn(listingMetadata)
    }

    private suspend fun getQuickMoveInMetadata(searchResult: SearchResult): Resource<List<ListingMetadataItem>> {
        val listingIds = searchResult.listings.map { it.id }
        // forceRefresh is false, so the repository may answer from cached metadata.
        return listingRepository.getMultipleListingMetadataItems(listingIds, forceRefresh = false)
    }

    /**
     * The detailed message goes only to the log; the screen shows a generic localized error.
     */
    private fun showNetworkError(message: String) {
        logger.logError(message)
        items.value = ErrorResource(
            message = context.getString(R.string.an_error_occurred_gathering_data),
        )
    }

    private suspend fun getHosts(searchResult: SearchResult): Resource<List<User>> {
        val hostIds = searchResult.listings.map { it.userId }
        return userRepository.getUsers(hostIds, skipCache = false)
    }

    private suspend fun getHostsMetadata(searchResult: SearchResult): Resource<List<UserMetadataItem>> {
        val hostIds = searchResult.listings.map { it.userId }
        return userRepository.getMetadataForUsers(hostIds, UserMetadataKey.SuperHostLevelKey)
    }

    /**
     * The selection is kept as pending until onSizeFilterApplied. A missing self-storage size
     * group is created with it; an existing one is told about the change.
     */
    fun onListingSizeSelected(selectedItem: ListingSize) {
        sqTempSelfStorageSize = selectedItem
        if (sortAndFilterOptions.value?.selfStorageSize == null) {
            sortAndFilterOptions.value?.selfStorageSize = SortAndFilterGroup.Size.SelfStorageSize(selectedItem)
        } else {
            sortAndFilterOptions.value?.selfStorageSize?.listingSizeChanged(selectedItem)
        }
    }

    /**
     * Does nothing unless a size was picked since the last apply.
     */
    fun onSizeFilterApplied() {
        sqTempSelfStorageSize?.let { size ->
            sortAndFilterOptions.value?.selfStorageSize?.listingSize = size
            sqTempSelfStorageSize = null
        }
    }

    /**
     * On the filter page a deselected type inverts the questionnaire list, a selected one sets it,
     * and the size form mode is derived again. Elsewhere the questionnaire becomes the only
     * selection, which requires the options to be loaded or the call throws.
     */
    fun onTypeGroupingApplied(
        questionnaire: SearchQuestionnaire,
        disabled: Boolean = false,
        fromFilterPage: Boolean = false
    ) {
        if (fromFilterPage) {
            if (disabled) {
                typeFilterPresenter.setInvertedQuestionnaireList(questionnaire)
            } else {
                typeFilterPresenter.setQuestionnaireList(questionnaire)
            }
            bindSizeForm()
        } else {
            typeFilterPresenter.setExclusiveQuestionnaireListAndEnabledStorageTypes(
                questionnaire = questionnaire,
                sortAndFilterGroupViewModel = sortAndFilterOptions.value!!
            )
        }
    }

    fun onVehicleSizeTextChanged(width: Int?, length: Int?) {
        // Valid when at least one dimension is given and every given one is at least 1: width 10
        // with no length is valid, width 0 is not, and two nulls are not.
        sizeApply.value = (
                (width != null || length != null) &&
                (width == null || (width lessThan 1).not()) &&
                (length == null || (length lessThan 1).not())
            )
        tempVehicleSizeFilter = ListingSize.Vehicle.Custom(width, length)
        // Written straight into the options so the count searches started next already filter by
        // the new size.
        sortAndFilterOptions.value?.vehicleStorageSize?.minWidthChanged(width)
        sortAndFilterOptions.value?.vehicleStorageSize?.minLengthChanged(length)

        getCountOnlyResultsForVehicles()
        vehicleSizeText.value = context.getString(
            if (hasSeenPreDeterminedList)
                R.string.custom_size
            else
                R.string.im_not_sure
        )
    }

    /**
     * Marks the preset list as seen so later typed changes show the custom size label, then
     * applies the preset's minimums like typed input and always allows applying.
     */
    fun onVehicleSizeTypeSelected(listingSize: ListingSize.Vehicle) {
        hasSeenPreDeterminedList = true
        tempVehicleSizeFilter = listingSize
        sortAndFilterOptions.value?.vehicleStorageSize?.minLengthChanged(listingSize.minLength)
        sortAndFilterOptions.value?.vehicleStorageSize?.minWidthChanged(listingSize.minWidth)

        getCountOnlyResultsForVehicles()

        sizeApply.value = true
        vehicleSizeText.value = context.getString(listingSize.title)
    }

    fun onVehicleSizeFilterApplied(width: Int?, length: Int?) {
        // Nothing typed and nothing pending leaves the options as they are.
        if (width == null && length == null && tempVehicleSizeFilter == null) {
            return
        }

        sortAndFilterOptions.value?.let {
            // A pending preset or typed size takes precedence over the width and length arguments
            // and is cleared once copied; the arguments are used only when nothing is pending.
            tempVehicleSizeFilter?.let { vehicle ->
                it.vehicleStorageSize.minWidth = vehicle.minWidth
                it.vehicleStorageSize.minLength = vehicle.minLength
                tempVehicleSizeFilter = null
            } ?: run {
                it.vehicleStorageSize.minWidth = width
                it.vehicleStorageSize.minLength = length
            }
        }
    }

    /**
     * Initialize the default sort and filter options view model.
     */
    private fun getSortAndFilterItems(): SortAndFilterGroupViewModel {
        val sortOptions = SortAndFilterGroup.SortBy(
            sortOptions = listOf(
                SortOption.Recommended,
                SortOption.PriceAsc,
                SortOption.PriceDesc,
                SortOption.Closest
            ),
            selected = SortOption.Recommended
        )
        val priceOptions = SortAndFilterGroup.PriceRange(null, null)
        val sizeInit =
            SortAndFilterGroup.Size.SelfStorageSize(ListingSize.AnySize)
        val vehicleForm = SortAndFilterGroup.Size.VehicleStorageSize(
            minLength = null,
            minWidth = null
        )
        val storageTypeOptions = SortAndFilterGroup.StorageType(
            storageTypes = listOf(
                StorageTypeOption.SelfStorage(
                    list = mapListingStorageTypeList(
                        indentation = R.dimen.grid_4,
                        listingGrouping = SearchQuestionnaire.SelfStorage,
                    )
                ),
                StorageTypeOption.VehicleStorage(
                    indoorList = mapListingStorageTypeList(
                        indentation = R.dimen.grid_8,
                        listingGrouping = SearchQuestionnaire.Vehicle.IndoorVehicle,
                    ),
                    outdoorList = mapListingStorageTypeList(
                        indentation = R.dimen.grid_8,
                        listingGrouping = SearchQuestionnaire.Vehicle.OutdoorVehicle,
                    ),
                    coveredList = mapListingStorageTypeList(
                        indentation = R.dimen.grid_8,
                        listingGrouping = SearchQuestionnaire.Vehicle.CoveredVehicle,
                    )
                )
            )
        )

        val distanceOptions = SortAndFilterGroup.Distance(
            distances = listOf(
                DistanceOption.AnyDistance,
                DistanceOption.Within1Mile,
                DistanceOption.Within5Miles,
                DistanceOption.Within10Miles,
                DistanceOption.Within15Miles,
                DistanceOption.Within20Miles,
            ),
            selected = DistanceOption.AnyDistance
        )

        return SortAndFilterGroupViewModel(
            sortBy = sortOptions,
            priceRange = priceOptions,
            selfStorageSize = sizeInit,
            vehicleStorageSize = vehicleForm,
            storageType = storageTypeOptions,
            storageDistance = distanceOptions
        ).apply { setChangeListener(this@SearchResultsPresenter) }
    }

    /**
     * Called for filter edits; it refreshes only the filter page count and does not reload the
     * result list.
     */
    override fun onChanged() {
        runSearch(isCountOnly = true, overridingExposure = null, resultsLabel = numberOfFilteredResults)
    }

    /**
     * Maps a [SearchQuestionnaire] to a list of [StorageTypeOption] with the given indentation.
     * Returns an empty list if the storage types are not loaded yet.
     */
    private fun mapListingStorageTypeList(
        indentation: Int,
        listingGrouping: SearchQuestionnaire,
    ): List<StorageTypeOption> {
        return allStorageTypes.value?.let { allStorageTypes ->
            typeFilterPresenter.mapQuestionnaireToTypeFilters(listingGrouping, allStorageTypes)
        }.orEmpty().map { storageType ->
            StorageTypeOption(
                0,
                storageType,
                indentation,
                expanded = false,
                expandable = false,
                label = storageType.label,
            )
        }
    }

    /**
     * Flips the expanded state of the matching group and reassigns the same options object so
     * observers redraw; that assignment also starts a full search through items. Throws if the
     * options are missing or the group is not among them.
     */
    fun expandFilterGroup(group: SortAndFilterGroup) {
        sortAndFilterOptions.value!!.asList().first { it == group }.let { targetGroup ->
            sortAndFilterOptions.value!!.asList().first { it == group }.setExpanded(
                !targetGroup.isExpanded())
            sortAndFilterOptions.value = sortAndFilterOptions.value
        }
    }

    /**
     * Posts a copy, a new object, so observers see a change; sizeIsSelfStorage is set on the copy
     * explicitly so it matches the current options. postValue delivers later on the main thread,
     * after which the full search runs.
     */
    fun rebindSortAndFilterOptions() {
        onChanged()
        val newCopy = sortAndFilterOptions.value?.copy()
        newCopy?.sizeIsSelfStorage = sortAndFilterOptions.value?.sizeIsSelfStorage!!
        sortAndFilterOptions.postValue(newCopy)
    }

    fun onSortAndFilterPageOpened() {
        // A deep copy keeps later edits from changing the snapshot; without options the snapshot
        // is a fresh set of defaults.
        previousSortAndFilterState = sortAndFilterOptions.value?.copy()?.deepCopy()
            ?: getSortAndFilterItems()
    }

    private fun bindSizeForm() {
        sortAndFilterOptions.value?.let { oldOptions ->
            val isSelfStorageEnabled = oldOptions.storageType.storageTypes[0].enabled
            val isVehicleStorageEnabled = oldOptions.storageType.storageTypes[1].enabled
            // Self storage is chosen unless only vehicle storage is enabled: self only, both or
            // neither give true; vehicle only gives false.
            oldOptions.sizeIsSelfStorage = isSelfStorageEnabled ||
                isSelfStorageEnabled == isVehicleStorageEnabled

            // Clear the vehicle size unless only vehicle storage is enabled.
            if (isVehicleStorageEnabled == isSelfStorageEnabled || isSelfStorageEnabled || !isVehicleStorageEnabled) {
                oldOptions.vehicleStorageSize.minLengthChanged(null)
                oldOptions.vehicleStorageSize.minWidthChanged(null)
            }
        }
    }

    fun onStorageTypeSelected(storageTypeOption: StorageTypeOption, disabled: Boolean) {
        // Types without a questionnaire skip the type update but still rebuild the size form.
        storageTypeOption.searchQuestionnaire?.let {
            onTypeGroupingApplied(
                questionnaire = it,
                disabled = disabled,
                fromFilterPage = true
            )
        }
        bindSizeForm()
    }

    fun setupFilterBadge() {
        val totalFilters = sortAndFilterOptions.value?.activeFilters() ?: 0
        // The badge is visible only with at least one active filter; missing options count as
        // zero.
        filterBadge.value = FilterIcon(count = totalFilters, visible = totalFilters > 0)
    }

    fun setVehicleSizePickerTrigger(sizePickerTrigger: Boolean) {
        vehicleSizePickerTrigger.value = sizePickerTrigger
    }
}
