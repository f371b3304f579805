/*
 * Backs a questionnaire screen where the user picks which vehicle options stay allowed. The choice
 * is kept in the bundle's lqState as a set of disallowed option keys, plus a separate
 * canStoreItems flag for the can_store_items_option key. Setting a non-null bundle runs
 * refreshRestrictions, which loads groups and options from ListingRepository into _vehicleGroups.
 * screenState rebuilds the whole row list through prepareOptionItems whenever bundle,
 * _vehicleGroups, _expandedGroups or actionButtonData changes. As with any MediatorLiveData, these
 * sources are observed only while screenState has an active observer.
 */
package com.gardarel.listings.questionnaire.restrictions

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import buttons.ActionButtonData
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQLaunchHelper
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.LaunchMode
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.DisallowedVehicleGroup
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQDataBundle
import com.gardarel.repositories.network.listing.ListingRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger
import tooltips.ExpansionTooltipsLoader

/**
 * launchMode decides which repository call refreshRestrictions makes: Create fetches by staged
 * variation, and every other mode fetches by listing id.
 */
class LQRestrictionsViewModel
@AssistedInject
constructor(
    private val listingRepository: ListingRepository,
    private val resources: Resources,
    private val logger: Logger,
    @Assisted private val launchMode: LaunchMode,
) : QuestionnaireViewModel(LQScreen.RestrictionsScreen) {

    // Dagger assisted factory: callers supply launchMode, and the other constructor arguments are
    // injected.
    @AssistedFactory
    interface ViewModelFactory {
        fun create(launchMode: LaunchMode): LQRestrictionsViewModel
    }

    private val _bundle = MutableLiveData<LQDataBundle>()
    // Same object as _bundle, exposed with its mutable type, so outside callers can set the bundle
    // and so start a fetch.
    val bundle: MutableLiveData<LQDataBundle> = _bundle

    val booleanEvent = SingleLiveEvent<Boolean>()

    // Built on first use, which happens only when prepareOptionItems has group data. Maps each
    // option key to its tooltip; keys missing from the map give a null tooltip.
    private val tooltipsByOption: Map<String, ToolTip> by lazy {
        ExpansionTooltipsLoader.loadExpansionTooltips(resources).mapValues { (_, data) ->
            ToolTip(data.lede, data.footnote)
        }
    }

    private val _vehicleGroups = MediatorLiveData<Resource<List<DisallowedVehicleGroup>>>()
    // Keys of groups the user has expanded; null until the first toggle and treated as empty.
    private val _expandedGroups = MutableLiveData<Set<String>>()
    // Starts false; refreshRestrictions runs from this source only when it becomes true.
    private val attentionVisible = MutableLiveData(false)

    val actionButtonData = MediatorLiveData<ActionButtonData>()

    // Copied from lqState on each successful fetch and written into every state the checkbox
    // handlers build; null until a fetch succeeds.
    var stateId: String? = null
    var statusCode: Int? = null
    var revision: Int? = null

    val title: String = resources.getString(R.string.restrictions_title)
    val subtitle: String = resources.getString(R.string.restrictions_description)

    // showAttentionBlock is true when any visible header or sub-item is not fully SELECTED. For
    // example, a collapsed group with one disallowed option has a PARTIALLY_SELECTED header and
    // shows the block. The button is a copy of actionButtonData's current value with isVisible
    // recomputed from the same rows, or null before any button data arrives.
    val screenState: MediatorLiveData<ScreenState> = MediatorLiveData<ScreenState>().apply {
        // Rebuilds the whole screen state whenever any of the sources changes
        val updateScreenState = {
            val optionRows = prepareOptionItems()

            val shouldDisableActionButton = optionRows.any {
                (it is OptionRow.VehicleTypeHeader && it.selectionState != OptionSelectionState.SELECTED) ||
                        (it is OptionRow.VehicleTypeSubItem && it.selectionState != OptionSelectionState.SELECTED)
            }

            val currentButton = actionButtonData.value
            val newButton = currentButton?.copy(
                isVisible = hasAnySelection(optionRows)
            )

            value = ScreenState(
                title = title,
                subtitle = subtitle,
                showAttentionBlock = shouldDisableActionButton,
                options = optionRows,
                actionButtonData = newButton,
                onExpansionChanged = { toggleExpansion(it) },
                onGroupCheckboxClicked = { onGroupCheckboxClicked(it) },
                onCheckboxClicked = { onOptionClicked(it) }
            )
        }

        // Each callback ignores its argument and rebuilds from the current values of all four
        // sources.
        addSource(bundle) { updateScreenState() }
        addSource(_vehicleGroups) { updateScreenState() }
        addSource(_expandedGroups) { updateScreenState() }
        addSource(actionButtonData) { updateScreenState() }
    }

    // screenState is initialized above, so it already observes actionButtonData before this block
    // gives that mediator its own source.
    init {
        val actionButtonDataLiveData = LQLaunchHelper.bundleFor(launchMode, resources)
        // Each emission of the launch helper's button data is republished with isVisible taken
        // from a fresh build of the rows. While groups load, the rows are only LoadingRow, so the
        // button starts hidden.
        actionButtonData.addSource(actionButtonDataLiveData) { buttonData ->
            actionButtonData.value = buttonData?.copy(isVisible = hasAnySelection())
        }

        // Every non-null value set on bundle, including the first, starts a new fetch.
        _vehicleGroups.addSource(bundle) {
            refreshRestrictions()
        }

        _vehicleGroups.addSource(attentionVisible) { showAttention ->
            if (showAttention) {
                refreshRestrictions()
            }
        }

        // Loading with no data makes prepareOptionItems show three placeholder rows until the
        // first fetch answers.
        _vehicleGroups.value = Loading(null)
    }

    // Selected means allowed, and without an lqState every option counts as SELECTED.
    // can_store_items_option reads canStoreItems, where only false deselects. Every other key is
    // deselected exactly when it is listed in disallowedOptionKeys, and a null set deselects
    // nothing.
    private fun optionSelectionState(option: VehicleOption): OptionSelectionState {
        val state = bundle.value?.lqState ?: return OptionSelectionState.SELECTED

        return if (option.key == "can_store_items_option") {
            if (state.canStoreItems == false) {
                OptionSelectionState.DESELECTED
            } else {
                OptionSelectionState.SELECTED
            }
        } else {
            val disallowedKeys = state.disallowedOptionKeys
            if (disallowedKeys?.contains(option.key) == true) {
                OptionSelectionState.DESELECTED
            } else {
                OptionSelectionState.SELECTED
            }
        }
    }

    // True when any header or sub-item is not DESELECTED. Loading and error rows never count, so
    // an unloaded list gives false. Builds the rows itself when none are passed.
    private fun hasAnySelection(optionItems: List<OptionRow>? = null): Boolean {
        val items = optionItems ?: prepareOptionItems()
        return items.any {
            (it is OptionRow.VehicleTypeHeader && it.selectionState != OptionSelectionState.DESELECTED) ||
                    (it is OptionRow.VehicleTypeSubItem && it.selectionState != OptionSelectionState.DESELECTED)
        }
    }

    // Each group with options becomes a header, followed by its sub-items only when it has more
    // than one option and is expanded. Groups without options produce no rows. Data kept inside a
    // Loading result renders normally, so rows stay in place during a reload.
    private fun prepareOptionItems(): List<OptionRow> {
        val data = _vehicleGroups.value?.data

        if (data != null) {
            return data.flatMap { group ->
                val groupOptionItems = group.options.mapIndexed { _, option ->
                    OptionRow.VehicleTypeSubItem(
                        disallowedVehicleOption = option,
                        selectionState = optionSelectionState(option),
                        toolTip = tooltipsByOption[option.key],
                        isLastInGroup = false
                    )
                }.takeIf { it.isNotEmpty() }?.mapIndexed { index, item ->
                    // Mark the last item
                    item.copy(isLastInGroup = index == group.options.lastIndex)
                } ?: emptyList()

                if (groupOptionItems.isNotEmpty()) {
                    // Create header with appropriate expanded state
                    val groupSelectionState = when {
                        // Sub-items are only SELECTED or DESELECTED, so this gives SELECTED when
                        // all are allowed, PARTIALLY_SELECTED for a mix, and DESELECTED when all
                        // are disallowed. For example, 3 options with 1 disallowed give
                        // PARTIALLY_SELECTED.
                        groupOptionItems.all { it.selectionState == OptionSelectionState.SELECTED } ->
                            OptionSelectionState.SELECTED

                        groupOptionItems.any { it.selectionState != OptionSelectionState.DESELECTED } ->
                            OptionSelectionState.PARTIALLY_SELECTED

                        else -> OptionSelectionState.DESELECTED
                    }

                    // A single option cannot expand; with two or more, the group is EXPANDED only
                    // when its key was toggled into _expandedGroups.
                    val expansionState = when {
                        groupOptionItems.size == 1 -> ExpansionState.NOT_EXPANDABLE
                        groupOptionItems.size > 1 -> {
                            if (_expandedGroups.value?.contains(group.key) == true) ExpansionState.EXPANDED
                            else ExpansionState.COLLAPSED
                        }

                        else -> ExpansionState.NOT_EXPANDABLE
                    }

                    // A single-option group never shows its sub-item, so its header borrows that
                    // option's tooltip.
                    val groupToolTip =
                        if (groupOptionItems.size == 1) groupOptionItems.first().toolTip else null

                    val header = OptionRow.VehicleTypeHeader(
                        disallowedVehicleGroup = group,
                        selectionState = groupSelectionState,
                        expansionState = expansionState,
                        toolTip = groupToolTip
                    )

                    // Example: an expanded group with 3 options gives 4 rows, the header and then
                    // the sub-items, with only the third marked isLastInGroup. Collapsed, it gives
                    // the header alone.
                    listOf(header).let { items ->
                        if (groupOptionItems.size > 1 && header.expansionState == ExpansionState.EXPANDED) {
                            items + groupOptionItems
                        } else items
                    }
                } else emptyList()
            }
        } else if (_vehicleGroups.value is Failure) {
            // The retry callback runs the fetch again. A Failure that carries data never reaches
            // here, because data is checked first.
            return listOf(OptionRow.ErrorRow(::refreshRestrictions))
        } else {
            // Covers Loading without data and any other result that lacks data.
            return listOf(
                OptionRow.LoadingRow,
                OptionRow.LoadingRow,
                OptionRow.LoadingRow
            )
        }
    }


    // Assigns a new set, which rebuilds screenState only; expanding or collapsing never starts a
    // fetch.
    private fun toggleExpansion(group: DisallowedVehicleGroup) {
        val currentExpanded = _expandedGroups.value.orEmpty()
        val newExpanded = if (group.key in currentExpanded) {
            currentExpanded - group.key
        } else {
            currentExpanded + group.key
        }
        _expandedGroups.value = newExpanded
    }

    // The group counts as selected only when every option in it is allowed. A click then disallows
    // all of them; if any is disallowed, the click allows all of them instead, so a
    // PARTIALLY_SELECTED group becomes fully SELECTED.
    private fun onGroupCheckboxClicked(group: DisallowedVehicleGroup) {
        val currentDisallowedKeys = bundle.value?.lqState?.disallowedOptionKeys?.toMutableSet()
            ?: mutableSetOf()
        val currentCanStoreItems = bundle.value?.lqState?.canStoreItems

        val optionKeys = group.options.map { it.key }

        val isCurrentlySelected = optionKeys.all { optionKey ->
            if (optionKey == "can_store_items_option") {
                currentCanStoreItems != false
            } else {
                !currentDisallowedKeys.contains(optionKey)
            }
        }

        var canStoreItems = currentCanStoreItems
        if (isCurrentlySelected) {
            optionKeys.forEach { key ->
                when (key) {
                    "can_store_items_option" -> canStoreItems = false
                    else -> currentDisallowedKeys.add(key)
                }
            }
        } else {
            // For each non-special key this removes all the group's keys again; the repeats change
            // nothing, and none of the group's keys stay disallowed.
            optionKeys.forEach { key ->
                when (key) {
                    "can_store_items_option" -> canStoreItems = true
                    else -> optionKeys.forEach { currentDisallowedKeys.remove(it) }
                }
            }
        }

        // stateId, statusCode and revision are replaced by the values cached at the last
        // successful fetch. Without a bundle or lqState the copy is null, and that null is passed
        // on.
        val newState = bundle.value?.lqState?.copy(
            disallowedOptionKeys = currentDisallowedKeys.toSet(),
            canStoreItems = canStoreItems,
            stateId = stateId,
            statusCode = statusCode,
            revision = revision
        )
        
        updateBundle(newState)
    }

    // Flips one option: for can_store_items_option, null or true becomes false and false becomes
    // true; any other key is added to or removed from the disallowed set.
    private fun onOptionClicked(option: VehicleOption) {
        val currentDisallowedKeys = bundle.value?.lqState?.disallowedOptionKeys?.toMutableSet()
            ?: mutableSetOf()
        val currentCanStoreItems = bundle.value?.lqState?.canStoreItems

        var canStoreItems = currentCanStoreItems
        val currentlySelected: Boolean

        if (option.key == "can_store_items_option") {
            currentlySelected = currentCanStoreItems != false
            canStoreItems = !currentlySelected
        } else {
            currentlySelected = !currentDisallowedKeys.contains(option.key)
            if (currentlySelected) {
                currentDisallowedKeys.add(option.key)
            } else {
                currentDisallowedKeys.remove(option.key)
            }
        }

        // Built like the group handler's state, with the same cached identifiers.
        val newState = bundle.value?.lqState?.copy(
            disallowedOptionKeys = currentDisallowedKeys.toSet(),
            canStoreItems = canStoreItems,
            stateId = stateId,
            statusCode = statusCode,
            revision = revision
        )

        updateBundle(newState)
    }

    // Does nothing until a bundle exists. Marks the result as Loading but keeps the previous data,
    // so the list stays visible.
    fun refreshRestrictions() {
        val dataBundle = bundle.value ?: return
        // Use viewModelScope to make the API call
        viewModelScope.launch {
            _vehicleGroups.value = Loading(_vehicleGroups.value?.data)
            // Create mode asks for the restrictions of the first staged variation (id 0 when null)
            // for the target statuses. Other modes use the lqState id, or 0 when it is absent.
            val fetchedGroups = when (launchMode) {
                LaunchMode.Create -> {
                    val then = listingRepository.fetchVariationRestrictions(
                        dataBundle.stagedVariations.first().id ?: 0,
                        dataBundle.targetStatuses
                    )
                    then
                }

                else -> {
                    val then = listingRepository.fetchListingRestrictions(
                        bundle.value?.lqState?.id?.toInt() ?: 0
                    )
                    then
                }
            }
            
            // Success data is wrapped in a new Success. Any other result is stored unchanged, and
            // prepareOptionItems shows it as an error row if it is a Failure without data.
            when (fetchedGroups) {
                is Success -> {
                    // Update state ID, status code and revision if available
                    stateId = bundle.value?.lqState?.stateId
                    statusCode = bundle.value?.lqState?.statusCode
                    revision = bundle.value?.lqState?.revision

                    // Post success result with the restrictions data
                    _vehicleGroups.value = Success(fetchedGroups.data)
                }

                else -> {
                    // Post the non-success result as it is
                    _vehicleGroups.value = fetchedGroups
                }
            }
        }
    }

    // Everything the screen renders plus the three callbacks it invokes; a new instance is built
    // on every source change.
    data class ScreenState(
        val title: String,
        val subtitle: String,
        val showAttentionBlock: Boolean,
        val options: List<OptionRow>,
        val actionButtonData: ActionButtonData?,
        val onExpansionChanged: (DisallowedVehicleGroup) -> Unit,
        val onGroupCheckboxClicked: (DisallowedVehicleGroup) -> Unit,
        val onCheckboxClicked: (VehicleOption) -> Unit
    )

    // Rows in display order; LoadingRow is a single shared placeholder, and ErrorRow carries its
    // retry action.
    sealed class OptionRow {
        data class VehicleTypeHeader(
            val disallowedVehicleGroup: DisallowedVehicleGroup,
            val selectionState: OptionSelectionState,
            val expansionState: ExpansionState,
            val toolTip: ToolTip?
        ) : OptionRow()

        data class VehicleTypeSubItem(
            val disallowedVehicleOption: VehicleOption,
            val selectionState: OptionSelectionState,
            val toolTip: ToolTip?,
            val isLastInGroup: Boolean
        ) : OptionRow()

        object LoadingRow : OptionRow()

        data class ErrorRow(
            val onRetryClicked: () -> Unit
        ) : OptionRow()
    }

    // PARTIALLY_SELECTED only ever appears on group headers.
    enum class OptionSelectionState {
        DESELECTED, SELECTED, PARTIALLY_SELECTED
    }

    enum class ExpansionState {
        EXPANDED, COLLAPSED, NOT_EXPANDABLE
    }

    // Filled from the loaded tooltip data, with lede as title and footnote as subtitle.
    data class ToolTip(
        val title: String,
        val subtitle: String
    )
}
