/*
 * Backs a screen for choosing storage domains and, under each chosen domain, a storage class with
 * a length. Domains come from the constructor list when it is non-empty, otherwise from the
 * reservation repository, and land in domainsResult. Click, toggle and text callbacks edit the
 * selectedClasses list, and two mediators turn that list plus the domains into domainItems and
 * classItems. uiState combines those with the validation flag into Loading, Content or Error.
 * ScreenMode decides what a domain click does, which selections are required, and whether
 * onConfirm reports an added or an edited class.
 */
package com.gardarel.neighborutils.storagedomainselection

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.authentication.authprovider.AuthProviderHelper
import com.gardarel.models.StorageClassInfo
import com.gardarel.models.StorageDomainNW
import com.gardarel.neighborutils.R
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationRepository
import components.StorageDomainSelectionAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class StorageDomainSelectionViewModel @AssistedInject constructor(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    @Assisted private val storageDomains: List<StorageDomainNW>?,
    @Assisted private val maxItems: Int?,
    @Assisted private val screenMode: ScreenMode,
    private val rentalQuestionnaireHelper: RentalQuestionnaireHelper?,
    @Assisted private val onDismiss: (() -> Unit)?,
    @Assisted private val onSelected: ((String) -> Unit)?,
) : ViewModel() {

    /**
     * Flags derived once from screenMode; requiresSelection is false only in
     * EmbeddedEditFilterMode, and that mode skips every required-field check below.
     */
    private val isEmbeddedEditFilter = screenMode is ScreenMode.EmbeddedEditFilterMode
    private val isNotEmbeddedEditFilter = isEmbeddedEditFilter.not()
    private val isNotEditClassMode = screenMode !is ScreenMode.EditVehicleClassSheetMode

    private val requiresSelection = isEmbeddedEditFilter.not()

    private val existingClassIds = if (screenMode is ScreenMode.AddClassSelectionSheetMode) {
        screenMode.existingStorageClassInfoIds
    } else {
        emptyList()
    }

    /**
     * True in AddClassSelectionSheetMode when excludeItemsDomain is set, and always true in
     * EditVehicleClassSheetMode; the two embedded modes keep the "items" domain.
     */
    private val filtersItemsDomain = if (screenMode is ScreenMode.AddClassSelectionSheetMode) {
        screenMode.excludeItemsDomain
    } else isNotEditClassMode.not()

    /**
     * Seeding with the cached domains lets the first uiState emission be Content instead of
     * Loading; loadData still runs afterwards and replaces this value.
     */
    val domainsResult = MutableLiveData<Resource<List<StorageDomainNW>>>().apply {
        if (storageDomains?.isNotEmpty() == true) {
            this.value = Success(storageDomains)
        }
    }
    private val showValidationError = MutableLiveData(false)

    /**
     * Edit mode starts with the class being edited so its section and values appear at once; every
     * other mode starts with nothing selected.
     */
    private val selectedClasses = MutableLiveData<List<StorageClassInfo>>(
        when (screenMode) {
            is ScreenMode.AddClassSelectionSheetMode -> emptyList()
            is ScreenMode.EditVehicleClassSheetMode -> listOf(screenMode.existingStorageClassInfo)
            ScreenMode.EmbeddedNewDomainAndClassSelectionMode -> emptyList()
            ScreenMode.EmbeddedEditFilterMode -> emptyList()
        }
    )

    /**
     * Recomputed whenever the selection or the domains change. A domain is marked selected when
     * any selected class has it as parentDomainParamValue; while domains are unloaded the value is
     * null.
     */
    val domainItems = MediatorLiveData<List<StorageDomainSelection.Content.DomainItem>>().apply {
        listOf(selectedClasses, domainsResult).forEach { liveData ->
            addSource(liveData) {
                value = domainsResult.value?.data()?.map { item ->
                    StorageDomainSelection.Content.DomainItem(
                        label = item.label,
                        iconUrl = item.iconUrl,
                        onClick = DomainToggle(domain = item),
                        selected = selectedClasses.value.orEmpty()
                            .map { it.parentDomainParamValue }
                            .toSet()
                            .contains(item.value),
                    )
                }
            }
        }
    }

    /**
     * Builds one section per selected class whose domain is found, has classes and is not "items";
     * other entries are dropped, so sections can be fewer than selections.
     */
    val classItems = MediatorLiveData<List<StorageDomainSelection.Content.ClassSection>>().apply {
        listOf(selectedClasses, domainsResult).forEach { liveData ->
            addSource(liveData) {
                val storageDomains = domainsResult.value?.data().orEmpty()
                value = selectedClasses.value.orEmpty().mapNotNull { info ->
                    val domain = storageDomains.find { it.value == info.parentDomainParamValue }
                    if (domain?.classes != null && domain.value != "items") {
                        val allClasses = domain.classes.orEmpty()
                        val operatingGroups = allClasses.flatMap { it.operatingGroup }
                        // The toggle appears only when the domain's classes span more than one
                        // distinct operating group and the domain does not explicitly disable it;
                        // a null flag counts as allowed.
                        val showDomainToggleContainer =
                            operatingGroups.distinct().size > 1 && domain.showOperatingGroupToggle != false
                        val typeSelection = if (showDomainToggleContainer) {
                            val allTypes = DomainType.ALL_TYPES
                            // An unknown or null operating group falls back to the first entry of
                            // ALL_TYPES, so for classes tagged [towable] and [drivable] with no
                            // group chosen, Towable is picked and only the first class is listed.
                            val selected =
                                allTypes.find { it.key == info.operatingGroup } ?: allTypes.first()
                            DomainTypeSelection.Chosen(
                                domainType = selected,
                                allTypes = allTypes,
                                onPick = OperatingGroupPick(info, domain),
                            )
                        } else {
                            DomainTypeSelection.None
                        }
                        val filteredClasses = if (typeSelection is DomainTypeSelection.Chosen) {
                            allClasses.filter { it.operatingGroup.contains(typeSelection.domainType.key) }
                        } else allClasses
                        StorageDomainSelection.Content.ClassSection(
                            domainLabel = domain.label,
                            items = filteredClasses.map { storageClass ->
                                StorageDomainSelection.Content.DomainItem(
                                    label = storageClass.label,
                                    iconUrl = storageClass.iconUrl,
                                    onClick = ContactInfo(
                                        storageClassInfo = info,
                                        domain = domain,
                                        classToAssign = storageClass,
                                    ),
                                    selected = storageClass.value == info.classParamValue,
                                )
                            },
                            domainTypeSelection = typeSelection,
                            length = info.length?.toString().orEmpty(),
                            errorText = if (info.classParamValue.isNullOrEmpty() &&
                                showValidationError.value == true && requiresSelection
                            ) {
                                // Shown only after a failed confirm, when no class value was
                                // picked and the mode requires a selection.
                                resources.getString(R.string.domain_error_text_required)
                            } else null,
                            labelText = if (requiresSelection && (info.length ?: 0) <= 0 &&
                                showValidationError.value == true
                            ) {
                                // Shown when the length is missing, zero or negative under the
                                // same validation conditions; the domain label is passed as the
                                // format argument.
                                resources.getString(2132083435, domain.label)
                            } else null,
                            limitInfo = info.length.let { length ->
                                if (length != null && maxItems != null && length > maxItems) {
                                    // Example: maxItems 3 and length 5 give Exceeded(3); length 3,
                                    // or a null maxItems, gives None.
                                    StorageDomainSelection.ItemLimit.Exceeded(max = maxItems)
                                } else {
                                    StorageDomainSelection.ItemLimit.None
                                }
                            },
                            onValueChange = CheckoutEvent(
                                selectedClassOptions = info,
                                domain = domain,
                            ),
                        )
                    } else null
                }
            }
        }
    }

    /**
     * The Success/Failure branch reads domainsResult directly; it still updates on load because
     * domainsResult feeds domainItems and classItems, which are sources here. As with any
     * MediatorLiveData, sources are only followed while uiState is observed.
     */
    val uiState = MediatorLiveData<StorageDomainSelection>().apply {
        listOf(domainItems, classItems, showValidationError).forEach { liveData ->
            addSource(liveData) {
                when (val result = domainsResult.value) {
                    is Success -> {
                        value = StorageDomainSelection.Content(
                            domains = domainItems.value.orEmpty(),
                            showDescription = isNotEditClassMode,
                            domainsError = if (requiresSelection &&
                                selectedClasses.value.isNullOrEmpty() &&
                                showValidationError.value == true
                            ) {
                                // Top-level error when a selection is required, none exists and
                                // validation has been triggered.
                                resources.getString(R.string.domain_error_text_required)
                            } else null,
                            inputClasses = classItems.value.orEmpty(),
                            action = when (screenMode) {
                                is ScreenMode.EmbeddedNewDomainAndClassSelectionMode -> null
                                is ScreenMode.AddClassSelectionSheetMode -> StorageDomainSelectionAction(
                                    text = resources.getString(
                                        R.string.sheet_vehicle_class_button_add,
                                    ),
                                    onPress = { onConfirm() },
                                )
                                is ScreenMode.EditVehicleClassSheetMode -> StorageDomainSelectionAction(
                                    text = resources.getString(
                                        R.string.sheet_vehicle_class_button_confirm,
                                    ),
                                    onPress = { onConfirm() },
                                )
                                is ScreenMode.EmbeddedEditFilterMode -> null
                            },
                        )
                    }
                    is Failure -> {
                        // The retry callback reruns the same load path through loadData.
                        value = StorageDomainSelection.Error(
                            errorText = result.errorMessage,
                            onPress = RetryLoad(
                                viewModel = this@StorageDomainSelectionViewModel,
                            ),
                        )
                    }
                    else -> {
                        // Covers a null domainsResult and any Resource that is neither Success nor
                        // Failure.
                        value = StorageDomainSelection.Loading
                    }
                }
            }
        }
    }

    /*
        Events
     */

    sealed class UiEvent {
        object ScrollToBottom : UiEvent()
    }
    /**
     * Posted by jumpToBottom after domain clicks in the add and embedded-selection modes.
     */
    val scrollToBottomEvent = SingleLiveEvent<UiEvent>()

    init {
        // Loading starts at construction, so the factory arguments must already be final.
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            AuthProviderHelper.setLoading(null, domainsResult)
            // An empty cached list counts as no cache, and the repository is queried.
            val cachedDomains = storageDomains?.takeIf { it.isNotEmpty() }?.let {
                Success(it)
            }
            val retrievedStorageDomains: Resource<List<StorageDomainNW>> =
                cachedDomains ?: reservationRepository.retrieveStorageDomains()
            val domains = retrievedStorageDomains.data()
            // A Success without data, or any other result type, leaves domainsResult as setLoading
            // left it.
            if (retrievedStorageDomains is Success && domains != null) {
                // sometimes we don't want to show the 'items' domain in the list
                val validStorageDomains = if (filtersItemsDomain) {
                    domains.filter { it.value != "items" }
                } else domains
                domainsResult.value = Success(data = validStorageDomains, source = Resource.Source.Idle)
            } else if (retrievedStorageDomains is Failure) {
                // Stores a copy of the failure; uiState turns it into the Error state with retry.
                domainsResult.value = retrievedStorageDomains.copy()
            }
        }
    }

    /*
        Public accessors
     */

    /**
     * Returns the selected StorageClass, or shows the validation error and returns null when the selection is invalid
     */
    fun getSelectedClass(): StorageClassInfo? =
        isSelectionValid().let { valid ->
            val selected = selectedClasses.value.orEmpty().firstOrNull()
            // Only the first selected class is returned, even when the embedded mode holds
            // several.
            if (valid) {
                selected
            } else {
                // Show error and Return null
                showValidationError.value = true
                // Setting the flag re-emits uiState so the required-field errors become visible.
                null
            }
        }

    /**
     * Validates StorageClass is selected and has a valid length when classes are selected
     */
    fun isSelectionValid(): Boolean =
        selectedClasses.value.orEmpty().let { storageClassInfoList ->
            if (isNotEmbeddedEditFilter && storageClassInfoList.isEmpty()) {
                // No StorageClass is selected, no valid selection
                false
            } else {
                // Example in add mode: one class with length 0 and class "x" makes any() true, so
                // the result is false. In EmbeddedEditFilterMode the lambda always yields false,
                // so any list, even empty, is valid. Entries for which isItemsArea() is true are
                // never checked.
                storageClassInfoList.any { storageClassInfo ->
                    // a class outside the items area needs a positive length and a selected class value
                    if (storageClassInfo.isItemsArea().not() &&
                        ((storageClassInfo.length ?: 0) <= 0 || storageClassInfo.classParamValue == null)
                    ) {
                        requiresSelection
                    } else {
                        false
                    }
                }.not()
            }
        }

    fun jumpToBottom() {

        viewModelScope.launch {
            // The scroll event is emitted 500 ms after the call; viewModelScope cancels it if the
            // ViewModel is cleared first.
            delay(500)

            scrollToBottomEvent.value = UiEvent.ScrollToBottom
        }
    }

    /*
        Operating groups offered in the domain type toggle
     */

    sealed class DomainType(val key: String, @StringRes val labelRes: Int) {
        data object Towable : DomainType(
            key = "towable",
            labelRes = R.string.domain_type_towable_selection,
        )

        data object Drivable : DomainType(
            key = "drivable",
            labelRes = R.string.domain_type_drivable_selection,
        )

        companion object {
            /**
             * Order matters: the first entry is the fallback group in classItems.
             */
            val ALL_TYPES = listOf<DomainType>(Towable, Drivable)
        }
    }

    /**
     * Toggle callback for one class section; the entry is matched by equality against the list
     * captured when the section was built, and classItems rebuilds these callbacks on every
     * selection change.
     */
    private inner class OperatingGroupPick(
        private val item: StorageClassInfo,
        private val domain: StorageDomainNW,
    ) : (DomainType) -> Unit {
        override fun invoke(domainType: DomainType) {
            val existing = selectedClasses.value.orEmpty()
            // classParamValue is cleared because the class list is refiltered by the new group and
            // the old class may no longer be offered.
            selectedClasses.value = existing.map { site -> if (site == item) site.copy(classParamValue = null, operatingGroup = domainType.key) else site }
        }
    }

    /*
        Private callbacks
     */

    private inner class DomainToggle(private val domain: StorageDomainNW) : () -> Unit {
        /**
         * Each mode handles a domain click differently; only the add and embedded-selection modes
         * change the selection.
         */
        override fun invoke() {
            when (screenMode) {
                is ScreenMode.EmbeddedEditFilterMode -> {
                    // Filter mode reports the domain value, or an empty string when it is null,
                    // and leaves the selection untouched.
                    val domainValue = domain.value.orEmpty()
                    onSelected?.invoke(domainValue)
                }
                is ScreenMode.AddClassSelectionSheetMode -> {
                    // Only one domain is picked at a time when adding a class
                    selectedClasses.value = listOf(StorageClassInfo(parentDomainParamValue = domain.value))
                    jumpToBottom()
                }
                is ScreenMode.EmbeddedNewDomainAndClassSelectionMode -> {
                    val existing = selectedClasses.value.orEmpty()
                    // Clicking an already selected domain removes every class entry under it,
                    // including any class and length entered; otherwise a blank entry is appended.
                    selectedClasses.value = if (existing.any { it.parentDomainParamValue == domain.value }) {
                        existing.filterNot { it.parentDomainParamValue == domain.value }
                    } else {
                        existing + StorageClassInfo(parentDomainParamValue = domain.value)
                    }
                    jumpToBottom()
                }
                is ScreenMode.EditVehicleClassSheetMode -> {
                    // NOP
                }
            }
        }
    }

    /**
     * Class-click callback for one section: sets the clicked class on the matching entry and keeps
     * its length and group.
     */
    private inner class ContactInfo(
        private val storageClassInfo: StorageClassInfo,
        private val domain: StorageDomainNW,
        private val classToAssign: StorageDomainNW.StorageClassNW,
    ) : () -> Unit {
        override fun invoke() {
            selectedClasses.value = selectedClasses.value.orEmpty().map {
                if (it == storageClassInfo) {
                    it.copy(classParamValue = classToAssign.value)
                } else it
            }
        }
    }

    /**
     * Length-field callback: the text is parsed as an Int, so "12" gives 12 while "", "1a" or an
     * overflowing number give null, which validation treats as missing.
     */
    private inner class CheckoutEvent(
        private val selectedClassOptions: StorageClassInfo,
        private val domain: StorageDomainNW,
    ) : (String) -> Unit {
        override fun invoke(text: String) {
            selectedClasses.value = selectedClasses.value.orEmpty().map {
                if (it == selectedClassOptions) {
                    it.copy(length = text.toIntOrNull())
                } else it
            }
        }
    }

    /**
     * Retry runs loadData again, including the cached-domain shortcut.
     */
    private inner class RetryLoad(private val viewModel: StorageDomainSelectionViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.loadData()
        }
    }

    /**
     * Only storageDomains, maxItems, screenMode and the two callbacks come from the caller; the
     * rest is injected. Both callbacks default to null, so clicks or confirms that need them do
     * nothing.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            storageDomains: List<StorageDomainNW>?,
            maxItems: Int?,
            screenMode: ScreenMode,
            onDismiss: (() -> Unit)? = null,
            onSelected: ((String) -> Unit)? = null,
        ): StorageDomainSelectionViewModel
    }

    /**
     * Only the two sheet modes act here; the embedded modes leave confirmation to their host
     * through the public accessors.
     */
    fun onConfirm() {
        when (screenMode) {
            is ScreenMode.AddClassSelectionSheetMode -> {
                // On an invalid selection getSelectedClass shows the errors and returns null, so
                // neither onAdded nor onDismiss runs.
                getSelectedClass()?.let {
                    screenMode.onAdded(it)
                    onDismiss?.invoke()
                }
            }
            is ScreenMode.EditVehicleClassSheetMode -> {
                if (isSelectionValid()) {
                    selectedClasses.value?.firstOrNull()
                } else {
                    showValidationError.value = true
                    null
                }?.let {
                    // Passes the original class alongside the edited one so the caller can find
                    // and replace the saved entry.
                    screenMode.onUpdated(screenMode.existingStorageClassInfo, it)
                    onDismiss?.invoke()
                }
            }
            else -> {
                // NOP
            }
        }
    }

    /**
     * Four modes: two sheets that confirm through onConfirm, and two embedded modes without an
     * action button.
     */
    sealed class ScreenMode {
        /**
         * @param existingStorageClassInfo The [StorageClassInfo] previously selected and saved for editing
         * @param onUpdated A lambda function invoked with the original and the updated class on confirmation
         */
        data class EditVehicleClassSheetMode(
            val existingStorageClassInfo: StorageClassInfo,
            val onUpdated: (originalItem: StorageClassInfo, updatedItem: StorageClassInfo) -> Unit,
        ) : ScreenMode()

        /**
         * @param existingStorageClassInfoIds Ids of the [StorageClassInfo] classes previously selected
         * @param onAdded A lambda function to confirm the class that has been selected and must be added to the list of selected classes.
         */
        data class AddClassSelectionSheetMode(
            val excludeItemsDomain: Boolean,
            val existingStorageClassInfoIds: List<String>,
            val onAdded: (StorageClassInfo) -> Unit,
        ) : ScreenMode()

        data object EmbeddedNewDomainAndClassSelectionMode : ScreenMode()

        data object EmbeddedEditFilterMode : ScreenMode()
    }
}
