/*
 * Rebuilds one RestrictionsScreenState whenever any of its four sources changes: the bundle, the
 * loaded groups, the set of expanded group names or the loading flag. A new bundle also launches
 * LoadRestrictionsStateTask in viewModelScope. buildState flattens the groups into a single item
 * list. It derives each group's check and expansion from its options and from selectedGroups, and
 * bundles the click handlers and the Next action into the state.
 */
package com.gardarel.listings.questionnaire.restrictions

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.listings.restrictions.DisallowedGroupToggle
import app.listings.restrictions.LoadRestrictionsStateTask
import app.listings.restrictions.StorageItemsSelectionHandler
import app.listings.restrictions.VehicleOptionToggleHandler
import app.review.ErrorResource
import app.review.Resource
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ButtonLabelProvider.labelFor
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.RestrictionItem.GroupItem
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.RestrictionItem.OptionItem
import com.gardarel.models.DisallowedVehicleGroup
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.LQDataBundle
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * The storage restrictions step: the groups of things a listing may refuse (from the server), each option checked when
 * the listing's draft disallows it (its disallowed vehicle types; the items option by canStoreItems false). A changed
 * bundle goes out through [result] to the questionnaire, which hands it back through [bundleEvents].
 */
class RestrictionsModel(
    val flow: QuestionnaireStep,
    val listingRepository: ListingRepository,
    private val resources: Resources,
    private val tracker: Logger,
) : QuestionnaireViewModel(LQScreen.RestrictionsScreen) {

    /**
     * bundleData and lqBundle are both read-only views of this same LiveData; selectionStateOf
     * reads the current bundle through lqBundle.
     */
    val bundleEvents = MutableLiveData<LQDataBundle>()
    val bundleData: LiveData<LQDataBundle> get() = bundleEvents
    val lqBundle: LiveData<LQDataBundle> get() = bundleEvents
    val result = MutableLiveData<LQDataBundle?>()
    val resourcesData = MutableLiveData<Resource<List<DisallowedVehicleGroup>>>()
    /**
     * Holds the displayName of each expanded group; buildState expands a group when its name is in
     * this set.
     */
    val selectedGroups = MutableLiveData<Set<String>>()
    /**
     * Feeds the Next button's isLoading, and a change here rebuilds the state.
     */
    val loading = MutableLiveData(false)
    val nextEvent = SingleLiveEvent<Boolean>()

    var storageType: String? = null
    var width: Int? = null
    var length: Int? = null

    /**
     * Worked out once, from the flow step, when the model is constructed; while it has no value,
     * the button shows an empty label.
     */
    private val buttonLabel = labelFor(flow, resources)

    val screenState = MediatorLiveData<RestrictionsScreenState>().apply {
        // Each bundle launches a fresh task and then rebuilds the state from whatever values the
        // sources hold at that moment.
        addSource(bundleEvents) { bundle ->
            viewModelScope.launch { LoadRestrictionsStateTask(this@RestrictionsModel, bundle)() }
            value = buildState()
        }
        addSource(resourcesData) { value = buildState() }
        addSource(selectedGroups) { value = buildState() }
        addSource(loading) { value = buildState() }
    }

    /**
     * The items option is checked only when canStoreItems is exactly false; any other option is
     * checked when its key is in vehicleTypeNames. A null bundle, state or field gives DESELECTED;
     * for example, vehicleTypeNames ["boat"] checks the option keyed "boat".
     */
    fun selectionStateOf(option: VehicleOption): SelectionState {
        val state = lqBundle.value?.lqState
        val disallowed = if (option.key == "can_store_items_option") state?.canStoreItems == false
        else state?.vehicleTypeNames?.contains(option.key) == true
        return if (disallowed) SelectionState.SELECTED else SelectionState.DESELECTED
    }

    private fun buildState(): RestrictionsScreenState {
        val groups = resourcesData.value
        // With data, the groups become rows; an ErrorResource becomes one error row; in every
        // other case, including no value yet, three loading placeholders are shown.
        val items = when {
            // Groups without options are dropped, so options is never empty here; for an empty
            // list both all checks would pass and report SELECTED.
            groups?.data != null -> groups.data.orEmpty().filter { it.disallowedVehicleOptions.isNotEmpty() }.flatMap { group ->
                val options = group.disallowedVehicleOptions.map { OptionItem(it, selectionStateOf(it), null, false) }
                // For example, three options with one checked give PARTIALLY_SELECTED, and all
                // three checked give SELECTED.
                val selection = when {
                    options.all { it.selection == SelectionState.SELECTED } -> SelectionState.SELECTED
                    options.all { it.selection == SelectionState.DESELECTED } -> SelectionState.DESELECTED
                    else -> SelectionState.PARTIALLY_SELECTED
                }
                val expansion = when {
                    // A single-option group never expands, so its option row is never listed and
                    // the group row stands for it.
                    options.size == 1 -> ExpansionState.NOT_EXPANDABLE
                    selectedGroups.value?.contains(group.displayName) == true -> ExpansionState.EXPANDED
                    else -> ExpansionState.COLLAPSED
                }
                // An expanded group lists its options, the last one closing the block with a divider.
                listOf(GroupItem(group, selection, expansion, null)) +
                    if (expansion == ExpansionState.EXPANDED) options.mapIndexed { i, it -> it.copy(divider = i == options.lastIndex) } else emptyList()
            }
            groups is ErrorResource -> listOf(RestrictionItem.ErrorItem(groups.message))
            else -> listOf(RestrictionItem.LoadingItem, RestrictionItem.LoadingItem, RestrictionItem.LoadingItem)
        }
        // shouldScroll is true when any group row is SELECTED or PARTIALLY_SELECTED; loading and
        // error lists have no group rows, so it is false for them.
        return RestrictionsScreenState(
            title = resources.getString(R.string.restrictions_title),
            subtitle = resources.getString(R.string.restrictions_description),
            // The reminder shows while the listing refuses something.
            shouldScroll = items.any { it is GroupItem && it.selection != SelectionState.DESELECTED },
            items = items,
            buttonData = ActionButtonData(buttonLabel.value ?: "", isLoading = loading.value == true) {
                // The source is tagged before either branch runs, so both the final-step and the
                // navigate paths record it.
                tracker.setSourceComponent("next")
                // On the final step, Next sets nextEvent to true for the fragment's observers
                // instead of navigating.
                if (flow.isFinalScreen()) nextEvent.value = true else navigate()
            },
            onGroupClick = DisallowedGroupToggle(this),
            onOptionClick = VehicleOptionToggleHandler(this),
            onIgnoreGroup = StorageItemsSelectionHandler(this),
        )
    }

    /**
     * PARTIALLY_SELECTED is used only for groups; selectionStateOf gives options just SELECTED or
     * DESELECTED.
     */
    enum class SelectionState { SELECTED, DESELECTED, PARTIALLY_SELECTED }

    enum class ExpansionState { EXPANDED, COLLAPSED, NOT_EXPANDABLE }

    /**
     * buildState passes null for every helpText, on both group and option rows.
     */
    data class HelpText(val title: String, val body: String)

    sealed class RestrictionItem {
        data class GroupItem(
            val group: DisallowedVehicleGroup,
            val selection: SelectionState,
            val expansion: ExpansionState,
            val helpText: HelpText?,
        ) : RestrictionItem()

        data class OptionItem(
            val option: VehicleOption,
            val selection: SelectionState,
            val helpText: HelpText?,
            val divider: Boolean,
        ) : RestrictionItem()

        data class ErrorItem(val message: String) : RestrictionItem()

        object LoadingItem : RestrictionItem()
    }

    data class RestrictionsScreenState(
        val title: String,
        val subtitle: String?,
        val shouldScroll: Boolean,
        val items: List<RestrictionItem>,
        val buttonData: ActionButtonData?,
        val onGroupClick: (DisallowedVehicleGroup) -> Unit,
        val onOptionClick: (VehicleOption) -> Unit,
        val onIgnoreGroup: (DisallowedVehicleGroup) -> Unit,
    )
}

/** The help sheet of the restrictions step: nothing, or a help text with the action that closes it. */
sealed class ToolTipState {
    object Idle : ToolTipState()

    data class ShowToolTip(val toolTip: RestrictionsModel.HelpText, val closeAction: () -> Unit) : ToolTipState()
}
