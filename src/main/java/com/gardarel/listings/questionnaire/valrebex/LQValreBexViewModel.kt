/*
 * Drives a questionnaire screen where the host opts in to or out of valreBex. The bundle LiveData
 * is mapped into selectionStateFlow, and that flow feeds two MediatorLiveData: the action button
 * and the full ScreenState. Click handlers write an updated bundle copy back into bundle, which
 * re-runs the mapping and rebuilds both. One-shot navigation and sheet requests go out through
 * effects and nextEvent. Clicks do nothing useful until a bundle has been posted.
 */
package com.gardarel.listings.questionnaire.valrebex

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.LaunchMode
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFullNavigation
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.repositories.network.listing.LQDataBundle
import livedata.SingleLiveEvent
import logging.Logger
import ui.ActionButtonData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * launchMode decides whether goNext advances directly or hands off through nextEvent.
 */
class LQValreBexViewModel(
    private val resources: Resources,
    private val logger: Logger,
    neighborURLHelper: NeighborUrlHelper,
    private val launchMode: LaunchMode
) : QuestionnaireViewModel(LQScreen.ValreBexScreen) {

    /**
     * Builds the view model from a LaunchMode alone; whatever implements this supplies the other
     * constructor arguments.
     */
    fun interface AssistedFactory {
        fun create(launchMode: LaunchMode): LQValreBexViewModel
    }

    /**
     * One-shot UI requests, emitted through effects so each one is consumed once.
     */
    abstract class Effect {
        data object NavigateToTopHost : Effect()
        data object ShowValreBexGuideBottomSheet : Effect()

        data class OpenCustomChromeTab(val url: String) : Effect()
    }

    data class ScreenState(
        val selectionState: SelectionState,
        val onViewApprovalClicked: () -> Unit,
        val onOptInClicked: () -> Unit,
        val onOptOutClicked: () -> Unit,
        val onHowValreBexWorkClicked: () -> Unit,
        val actionButtonData: ActionButtonData?
    )

    abstract class SelectionState {
        data object OptedIn : SelectionState()
        data object OptedOut : SelectionState()
        data object None : SelectionState()
        data object Ineligible : SelectionState()
    }

    /**
     * bundleLiveData is the same object as bundle, not a read-only view, so writes through either
     * name reach the same observers.
     */
    val bundle = MutableLiveData<LQDataBundle>()
    val bundleLiveData = bundle
    val title = MutableLiveData(resources.getString(R.string.lq_instant_book_title))
    /**
     * Set to true only by goNext, in full navigation when the host has not opted in.
     */
    val nextEvent = SingleLiveEvent<Boolean>()
    val validationErrors = MutableLiveData<Set<String>>()
    val effects = SingleLiveEvent<Effect>()

    init {
        // Looked up eagerly; the text itself is not used.
        resources.getString(2132083951)
    }

    /**
     * SharingStarted.Eagerly keeps value readable synchronously in click handlers; it reads
     * Ineligible until the first bundle arrives. Example: eligible with valreBexDesired null maps
     * to None.
     */
    val selectionStateFlow: StateFlow<SelectionState> = bundleLiveData.asFlow()
        .map { dataBundle ->
            val lqState = dataBundle.lqState
            // Ineligibility is checked first, so it overrides any saved valreBexDesired value.
            when {
                !lqState.isEligibleForGuestApproval -> SelectionState.Ineligible
                lqState.valreBexDesired == true -> SelectionState.OptedIn
                lqState.valreBexDesired == false -> SelectionState.OptedOut
                else -> SelectionState.None
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SelectionState.Ineligible)

    /**
     * Opted in always calls navigateNext; otherwise full navigation fires nextEvent and any other
     * mode calls navigateNext.
     */
    private fun goNext() {
        logger.logEvent("next")
        val bundle = bundleLiveData.value
        // A missing bundle or null choice counts as not desired.
        val valreBexDesired = bundle?.lqState?.valreBexDesired == true
        if (valreBexDesired) {
            navigateNext()
        } else if (launchMode.isFullNavigation) {
            nextEvent.value = true
        } else {
            navigateNext()
        }
    }

    /**
     * Rebuilt whenever title or the selection changes; it reads the flow's current value rather
     * than the emitted one.
     */
    val actionButtonData = MediatorLiveData<ActionButtonData>()
        .apply {
            listOf(title, selectionStateFlow.asLiveData()).forEach { source ->
                addSource(source) {
                    val text = this@LQValreBexViewModel.title.value ?: resources.getString(R.string.lq_instant_book_title)
                    // Enabled once a choice is made, or when instant book is not available at all
                    val isEnabled = selectionStateFlow.value == SelectionState.Ineligible || selectionStateFlow.value != SelectionState.None
                    value = ActionButtonData(
                        text = text,
                        callback = { goNext() },
                        isEnabled = isEnabled
                    )
                }
            }
        }

    val screenState = MediatorLiveData<ScreenState>().apply {

        // Ignored when Ineligible or already OptedIn. The first opt-in shows the guide sheet
        // instead of advancing. A later opt-in made while the state is None, outside full
        // navigation, calls goNext at once.
        val onOptInClicked = fun() {
            val currentSelectionState = selectionStateFlow.value
            if (currentSelectionState == SelectionState.Ineligible || currentSelectionState == SelectionState.OptedIn) return

            val wasOptOut = currentSelectionState == SelectionState.None

            // The local bundle does not exist yet inside its own initializer, so the right side
            // reads the view model's property. The write therefore needs this@. A null bundle
            // stays null.
            val bundle = bundle.value?.copyWithLQStateUpdate(OptInUpdate())
            this@LQValreBexViewModel.bundle.value = bundle

            if (!hasShownGuideSheet) {
                effects.value = Effect.ShowValreBexGuideBottomSheet
                hasShownGuideSheet = true
            } else if (wasOptOut && !launchMode.isFullNavigation) {
                goNext()
            }
        }

        // Opting out only updates the bundle; it never advances or shows a sheet.
        val onOptOutClicked = fun() {
            val currentSelectionState = selectionStateFlow.value
            if (currentSelectionState == SelectionState.Ineligible || currentSelectionState == SelectionState.OptedOut) return
            val bundle = bundle.value?.copyWithLQStateUpdate(OptOutUpdate())
            this@LQValreBexViewModel.bundle.value = bundle
        }

        // A change in any of the four sources rebuilds the whole ScreenState. The emitted values
        // themselves are ignored; the state comes from the flow and from actionButtonData.value.
        listOf(bundleLiveData, validationErrors, actionButtonData, selectionStateFlow.asLiveData()).forEach { source ->
            addSource(source) {
                val currentSelectionState = selectionStateFlow.value
                value = ScreenState(
                    selectionState = currentSelectionState,
                    onViewApprovalClicked = {
                        effects.value = Effect.NavigateToTopHost
                    },
                    onOptInClicked = onOptInClicked,
                    onOptOutClicked = onOptOutClicked,
                    onHowValreBexWorkClicked = {
                        effects.value = Effect.ShowValreBexGuideBottomSheet
                    },
                    actionButtonData = actionButtonData.value
                )
            }
        }
    }

    /**
     * Declared after screenState, but only the click lambdas read it, after construction, so it
     * starts false and is kept once per view model.
     */
    private var hasShownGuideSheet = false
}
