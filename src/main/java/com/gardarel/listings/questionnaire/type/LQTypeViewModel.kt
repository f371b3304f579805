/*
 * Builds and maintains the row list for a questionnaire screen. The screen asks whether a vehicle
 * can be stored, then which exposure applies, then which storage type. Any change to the listing
 * state or to the cached storage types rebuilds the rows through refreshItems and prepareRows.
 * When prepareRows finds no cached storage types for the current answers, it starts a fetch and
 * shows an empty row. When that fetch stores its result in storageTypesByExposure, the rows are
 * rebuilt again. canProceed and onNextClicked share one completeness check on the listing state.
 */
package com.gardarel.listings.questionnaire.type

import android.content.res.Resources

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.measurement.internal.v1_2
import com.gardarel.listings.questionnaire.LQLaunchHelper
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.LaunchMode
import com.gardarel.listings.questionnaire.LaunchModeHelper
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.ExposureOption
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingStorageType
import kotlin.collections.n_2
import remoteconfig.RemoteConfigRepository
import options.OptionItem
import layouts.LayoutItems
import sections.ListSection
import logging.Logger
import livedata.SingleLiveEvent

class LQTypeViewModel(
    private val listingRepository: ListingRepository,
    private val resources: Resources,
    private val logger: Logger,
    remoteConfigRepository: RemoteConfigRepository,
    private val launchMode: LaunchMode
) : QuestionnaireViewModel(LQScreen.TypeScreen) {
    /**
     * Exposure options cached by fetchAllExposures after the first call, so the list is only built
     * once per view model.
     */
    private var exposureOptions: List<ExposureOption>? = null

    /**
     * Storage types cached per pair of canStoreVehicle answer and exposure value; a null exposure
     * is a valid part of the key. Every update replaces the whole map so the rows mediator fires.
     */
    private val storageTypesByExposure: MutableLiveData<Map<Pair<Boolean?, String?>, List<ListingStorageType>>> =
        MutableLiveData()

    private val retryActions: SingleLiveEvent<Pair<Failure<*>, Function0<Unit>>> = SingleLiveEvent()

    val isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val screenTitle = LQLaunchHelper.getScreenTitle(launchMode, resources)
    val skipNavigation: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val listingDetails: MutableLiveData<LQState> = MutableLiveData()
    /**
     * Both names refer to one MutableLiveData instance, so anything written through
     * listingLiveData reaches rows and canProceed.
     */
    val listingLiveData: MutableLiveData<LQState> = listingDetails

    /**
     * Rebuilt on every listing or storage-type change; entries may be null when
     * makeExposureQuestion returns null.
     */
    val rows: MediatorLiveData<List<QuestionRowItem?>?> = MediatorLiveData()

    val isRefreshing: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Mirrors isExposureComplete for the latest listing state, so it matches the check
     * onNextClicked makes.
     */
    val canProceed: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Cleared when the user moves forward with the next button; nothing in this class sets it back
     * to true.
     */
    var isAutoAdvanceAllowed: Boolean = true

    /**
     * Rows always start with the header and the store-vehicle question. The exposure question is
     * added only for a yes answer, and a storage-type row is added once the exposure is known or
     * the answer is no. For example, yes with no exposure gives three rows; yes with "indoor" and
     * no cached types gives header, store question, exposure question and EmptyItem, and starts a
     * fetch.
     */
    private suspend fun prepareRows(d: LQState): List<QuestionRowItem?> {
        val result: MutableList<QuestionRowItem?> = ArrayList()
        result.add(QuestionRowItem.HeaderItem())
        val canStoreVehicleQuestion = ListSection(
            title = R.string.lq_canStoreVehicle_item,
            options = listOf(
                OptionItem(
                    label = resources.getString(R.string.lq_canStoreVehicle_yes_option),
                    value = true,
                    description = resources.getString(R.string.lq_canStoreVehicle_yes_subtitle),
                ),
                OptionItem(
                    label = resources.getString(R.string.lq_canStoreVehicle_no_option),
                    value = false,
                    description = resources.getString(R.string.lq_canStoreVehicle_no_subtitle),
                ),
            ),
        )

        result.add(
            QuestionRowItem.CanStoreVehicleItem(
                items = canStoreVehicleQuestion,
                canStoreVehicle = d.canStoreVehicle,
            ),
        )

        // A null answer adds neither the exposure question nor a storage row.
        if (d.canStoreVehicle == true) {
            result.add(this.makeExposureQuestion(d))
        }

        // A no answer needs no exposure, so its storage types are keyed with whatever exposure
        // value the state holds, usually null.
        if ((d.canStoreVehicle == false) || !d.exposureParamValue.isNullOrBlank()) {
            // Cache lookup only; the null branch below fills the cache through fetchStorageTypes.
            val exposureStorageTypes: List<ListingStorageType>? =
                this.storageTypesByExposure.value?.get(Pair(d.canStoreVehicle, d.exposureParamValue))
            if ((exposureStorageTypes != null)) {
                val items: MutableList<OptionItem<ListingStorageType>> = ArrayList()
                for (st in n_2.q0(exposureStorageTypes)) {
                    // Only the "Other" storage type accepts typed input, and its field is seeded
                    // with the saved otherDescription, or an empty string if there is none.
                    val isOtherLabel = st.label == "Other"

                    items.add(
                        OptionItem(
                            value = st,
                            label = st.label,
                            description = if (st.label == "Other") resources.getString(R.string.lq_type_other_subtitle) else null,
                            iconUrl = st.iconUrl,
                            isUserInputEnabled = isOtherLabel,
                            userInputHint = if (st.label == "Other") R.string.lq_type_other_hint else null,
                            // preserve user entered 'Other' description
                            userInput = (if (st.label == "Other") d.otherDescription else null) ?: "",
                        ),
                    )
                }
                // A no answer always gets the general title, even if an exposure value is still
                // present. Unknown exposure strings also fall through to that title.
                val storageTitle = when {
                    // storage type for questions that don't need an exposure param (displays normal storage title)
                    d.canStoreVehicle == false -> R.string.landing_add_spots_title
                    // parking exposure value title
                    d.exposureParamValue == "indoor" -> R.string.landing_add_spots_title_exposure_indoor
                    d.exposureParamValue == "outdoor_uncovered" -> R.string.landing_add_spots_title_exposure_outdoor_uncovered
                    d.exposureParamValue == "outdoor_covered" -> R.string.landing_add_spots_title_exposure_outdoor_covered

                    // display default title if user hasn't selected anything yet
                    else -> R.string.landing_add_spots_title
                }

                // Matched by label, so a saved label missing from the current list leaves nothing
                // selected.
                val option: ListingStorageType? =
                    exposureStorageTypes.firstOrNull { option: ListingStorageType -> option.label == d.storageTypeLabel }
                // More than six options switch to the layout-based item: seven types give
                // StorageTypesItem, while six give StorageTypeItem. The second item's key joins
                // both answers, for example "StorageTypefalse,null", so each answer combination
                // gets its own row identity.
                val storageTypeSection: QuestionRowItem? =
                    if (items.size > 6)
                       QuestionRowItem.StorageTypesItem(
                            items = LayoutItems(
                                layout = items,
                                header = storageTitle,
                            ),
                            selection = option,
                        )
                    else
                        QuestionRowItem.StorageTypeItem(
                            key = "StorageType${d.canStoreVehicle},${d.exposureParamValue}",
                            items = ListSection(
                                title = storageTitle,
                                options = items,
                            ),
                            selected = option,
                        )
                result.add(storageTypeSection)
            } else {
                // The empty row holds the place until the fetch fills storageTypesByExposure,
                // which triggers another refresh.
                this.fetchStorageTypes(d.canStoreVehicle, d.exposureParamValue)
                result.add(QuestionRowItem.EmptyItem)
            }
        }

        return result.toList()
    }

    /**
     * Registering both sources means a storage-type fetch that finishes later still rebuilds the
     * rows for the current listing.
     */
    init {
        this.rows.addSource(this.listingLiveData) { this.refreshItems() }

        this.rows.addSource(this.storageTypesByExposure) { this.refreshItems() }

        this.canProceed.addSource(this.listingLiveData) {
            this.canProceed.value = this.isExposureComplete(it)
        }
    }

    /**
     * Rows are rebuilt from the listing value read at run time, not from the value that triggered
     * the refresh; a null listing leaves rows unchanged.
     */
    private fun refreshItems() {
        v1_2.c(
            viewModelScope,
            null,
            null,
            {
                val d: LQState? = this@LQTypeViewModel.listingLiveData.value
                if (d != null) {
                    this@LQTypeViewModel.rows.value = this@LQTypeViewModel.prepareRows(d)
                }
            },
            3,
        )
    }

    /**
     * Returns true only when the store answer is set, yes answers have an exposure, and a storage
     * type is chosen. "Other" also needs a non-blank description. For example, a no answer with
     * "Other" and an empty description returns false.
     */
    private fun isExposureComplete(d: LQState?): Boolean {
        if ((d == null) || d.canStoreVehicle == null) {
            return false
        }
        // must choose an exposure value if they can store vehicle
        if (d.canStoreVehicle == true && d.exposureParamValue.isNullOrBlank()) {
            return false
        }
        // we don't show exposure question for 'NO to can store vehicle' so if no exposure question
        // and storage type is selected, then they are good to continue.
        if (!d.storageTypeLabel.isNullOrBlank() && d.storageTypeLabel != "Other") {
            return true
        }
        // custom storage selected, must provide description for other
        if (d.storageTypeLabel == "Other" && !d.otherDescription.isNullOrBlank()) {
            return true
        }
        return false
    }

    interface LQTypeViewModelFactory {
        fun create(launchMode: LaunchMode): LQTypeViewModel
    }

    /**
     * The exposure list is built in code, so no network call or failure path exists here; the
     * cache holds whatever dataOrNull yields.
     */
    private suspend fun fetchAllExposures(): List<ExposureOption>? {
        if (this.exposureOptions != null) {
            return this.exposureOptions
        }

        // the exposure options are built locally
        val optionsResponse: Success<List<ExposureOption>> =
            Success(
                listOf<ExposureOption>(
                    ExposureOption(
                        id = "indoor",
                        label = "Indoor",
                        description = "Garages, warehouses, etc.",
                        iconRes = R.drawable.ic_logo_notfound,
                    ),
                    ExposureOption(
                        id = "outdoor_covered",
                        label = "Outdoor, covered",
                        description = "Pavilion, underground parking, etc.",
                        iconRes = R.drawable.ic_car_covered,
                    ),
                    ExposureOption(
                        id = "outdoor_uncovered",
                        label = "Outdoor, uncovered",
                        description = "Driveway, parking, etc.",
                        iconRes = R.drawable.ic_car_uncovered,
                    ),
                ),
            )

        this.exposureOptions = optionsResponse.dataOrNull()
        return this.exposureOptions
    }

    /**
     * Returns null for a no or unanswered store question, which prepareRows never passes in
     * because it checks for yes first.
     */
    private suspend fun makeExposureQuestion(d: LQState): QuestionRowItem? {
        if ((d.canStoreVehicle != true)) {
            return null
        }

        val exposures = this.fetchAllExposures()
        if (exposures == null) {
            return null
        }

        val items: MutableList<OptionItem<ExposureOption>> = ArrayList()
        for (option in exposures) {
            items.add(
                OptionItem(
                    value = option,
                    label = option.label,
                    description = option.description,
                    iconRes = option.iconRes,
                ),
            )
        }
        val question = ListSection(
            title = R.string.landing_add_spots_title,
            options = items,
        )

        // Selection is matched by id against the stored exposure value, such as "outdoor_covered".
        val selectedOption: ExposureOption? =
            exposures.firstOrNull { option: ExposureOption -> option.id == d.exposureParamValue }
        return QuestionRowItem.ExposureItem(
            items = question,
            selected = selectedOption,
        )
    }

    /**
     * Loads storage types for one answer pair and stores them in the shared map. On failure, it
     * records a retry action that repeats the same call with the same pair.
     */
    private fun fetchStorageTypes(canStoreVehicle: Boolean?, exposure: String?) {
        v1_2.c(
            viewModelScope,
            null,
            null,
            {
                // don't need to fetch if we already have the options
                val key = Pair(canStoreVehicle, exposure)
                val currentMap = this@LQTypeViewModel.storageTypesByExposure.value
                // prepareRows can call this again before a rebuild, so an existing entry ends the
                // work without a repository call.
                if (currentMap != null && currentMap.containsKey(key)) {
                    return@c
                }

                val storageCategoriesR =
                    this@LQTypeViewModel.listingRepository.getStorageTypes(canStoreVehicle, exposure)

                // On failure nothing is written to the map, so prepareRows keeps showing EmptyItem
                // and calls this again on the next refresh.
                if (storageCategoriesR is Failure) {
                    val canStore = canStoreVehicle
                    val exp = exposure
                    this@LQTypeViewModel.retryActions.setValue(
                        Pair<Failure<*>, Function0<Unit>>(
                            storageCategoriesR,
                            {
                                this@LQTypeViewModel.fetchStorageTypes(canStore, exp)
                            },
                        ),
                    )
                } else if (storageCategoriesR is Success) {
                    // "Street Parking" entries are dropped before caching, so they never appear as
                    // options for any answer pair.
                    val newVehicles =
                        storageCategoriesR.data
                            .filter { t: ListingStorageType ->
                                t.label != "Street Parking"
                            }
                    // The new map is built from the latest cached map after the fetch, then
                    // reassigned so observers of the LiveData are notified.
                    val latestMap = this@LQTypeViewModel.storageTypesByExposure.value
                    val updatedMap: MutableMap<Pair<Boolean?, String?>, List<ListingStorageType>> =
                        if (latestMap != null) latestMap.toMutableMap() else mutableMapOf<Pair<Boolean?, String?>, List<ListingStorageType>>()

                    // A fetch for the same key overwrites the earlier list rather than merging
                    // with it.
                    updatedMap[key] = newVehicles
                    this@LQTypeViewModel.storageTypesByExposure.value = updatedMap
                }
            },
            3,
        )
    }

    /**
     * Click on the next button after checking if it is valid to navigate forward
     */
    fun onNextClicked() {
        // Uses the same check as canProceed, so the button does nothing until the answers are
        // complete.
        val d = this.listingLiveData.value
        if (!this.isExposureComplete(d)) {
            return
        }

        // Depending on the launch mode, this either signals the host to skip navigation or moves
        // to the next screen directly.
        if (LaunchModeHelper.shouldSkipNavigation(this.launchMode)) {
            this.skipNavigation.value = true
        } else {
            // Cleared before navigating, so moving forward by hand turns off automatic advancing
            // for this view model.
            this.isAutoAdvanceAllowed = false
            this.navigateNext()
        }
    }
}
