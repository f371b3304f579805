/*
 * Drives the description step of the listing questionnaire. A local copy of the listing state
 * feeds one mediator that rebuilds the row list whenever the state changes, and another that shows
 * the footer once a summary exists. Incoming state is adopted only when it is the first to arrive
 * or when its summary differs. Typing writes a copied state back into the same holder. Next, when
 * the summary is not blank, either emits a save event in edit mode or logs and navigates onward.
 */
package com.gardarel.listings.questionnaire.description

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQLaunchMode
import com.gardarel.listings.questionnaire.getStandardLQFooterText
import com.gardarel.listings.questionnaire.isEditMode
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.network.listing.LQState
import kotlinx.coroutines.launch

class LQDescriptionPresenter(
    val launchMode: LQLaunchMode,
    val resources: Resources,
    val logger: NeighborLogger
) : ViewModel() {
    private val _localLqStateData: MutableLiveData<LQState> = MutableLiveData()
    val localLqStateData: LiveData<LQState> = _localLqStateData
    val footerButtonText: LiveData<String> = getStandardLQFooterText(launchMode, resources)
    val saveEdit = LiveEvent<Boolean>()
    var infoExpanded = false

    private val descInfoViewProvider by lazy { DescTipsInfoViewProvider() }

    /**
     * Rebuilt on every local state change, including each keystroke routed through
     * onDescriptionTextUpdated.
     */
    val items = MediatorLiveData<List<LQDescriptionRowItem>>().apply {
        addSource(localLqStateData) {
            refreshItems()
        }
    }
    val navigationEvent = LiveEvent<NavDirections>()
    val showFooter = MediatorLiveData<Boolean>().apply {
        addSource(localLqStateData) {
            value = !it.summary.isNullOrEmpty()
        }
    }

    fun onLQStateUpdated(lqState: LQState) {
        // Skipping states whose summary matches the held one means changes to other fields with
        // the same summary are ignored, and the rows are not rebuilt when the same text comes back
        // in.
        if (localLqStateData.value == null || isModifiedSummary(lqState)) {
            _localLqStateData.value = lqState
        }
    }

    private fun isModifiedSummary(newState: LQState) =
        newState.summary != localLqStateData.value?.summary

    private fun refreshItems() {
        // The rows are assigned inside a coroutine, so items updates after this call returns; if
        // no state is held yet, nothing is emitted.
        viewModelScope.launch {
            localLqStateData.value?.let {
                items.value = prepareRows(it)
            }
        }
    }

    fun onDescriptionTextUpdated(updatedText: String) {
        localLqStateData.value?.let {
            // Does nothing until a first state has arrived through onLQStateUpdated.
            _localLqStateData.value = it.copy(summary = updatedText)
        }
    }

    private suspend fun prepareRows(lqState: LQState): List<LQDescriptionRowItem> =
        listOf(
            LQDescriptionRowItem.LQPageTitle(
                R.string.lq_description_title,
                R.string.lq_description_desc
            ),
            LQDescriptionRowItem.LQExpandableInfoRow(
                R.drawable.ic_lightbulb_flash,
                R.string.tips_for_a_great_desc,
                infoExpanded,
                descInfoViewProvider
            ) {
                // Flipping the flag alone changes nothing on screen; refreshItems rebuilds the
                // rows so this row picks up the new expanded value.
                infoExpanded = infoExpanded.not()
                refreshItems()
            },
            LQDescriptionRowItem.LQTextInputQuestion(
                R.string.describe_your_space,
                lqState.summary,
                ::onDescriptionTextUpdated
            ),
            // The character counter is only shown while the description is shorter than 140 characters
            lqState.summary.orEmpty().let { desc ->
                if (desc.length < 140) {
                    LQDescriptionRowItem.LQDescCharCounterData(
                        currCharCount = desc.length,
                        isAtLeastMaxLimit = desc.length >= 140
                    )
                } else {
                    null
                }
            },
            LQDescriptionRowItem.LQShowExamples {
                navigationEvent.value =
                    LQDescriptionFragmentDirections
                        .actionLQDescriptionFragmentToLQDescExampleFragment()
            }
        ).filterNotNull()

    fun onNextClicked() {
        if (isValidForm()) {
            if (launchMode.isEditMode()) {
                saveEdit.value = true
            } else {
                logger.setSourceComponent("next")
                navigationEvent.value =
                    LQDescriptionFragmentDirections
                        .actionLQDescriptionFragmentToLQSitePrepFragment()
            }
        }
    }

    /**
     * Whitespace-only text such as "   " counts as empty here, while showFooter only checks
     * isNullOrEmpty, so the footer can be visible while Next does nothing.
     */
    private fun isValidForm(state: LQState? = localLqStateData.value) =
        state?.summary.isNullOrBlank().not()
}
