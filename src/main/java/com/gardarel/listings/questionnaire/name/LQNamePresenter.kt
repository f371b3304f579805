/*
 * A ViewModel for the listing-name step of the questionnaire. It keeps a local copy of the
 * questionnaire state, rebuilds a title row and a name input row whenever that copy changes, and
 * works out whether the footer shows. Outside state arrives through onLQStateUpdated and typed
 * text comes back through onNameUpdated. Both write _localLqStateData, which feeds items and
 * showFooter. On next, a non-blank name either emits saveEdit in edit mode or calls goToNextPage.
 */
package com.gardarel.listings.questionnaire.name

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

class LQNamePresenter(
    val launchMode: LQLaunchMode,
    val resources: Resources,
    val logger: NeighborLogger
): ViewModel() {

    /**
     * A private mutable source exposed read-only as localLqStateData, which is what items and
     * showFooter observe.
     */
    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData

    val saveEdit = LiveEvent<Boolean>()
    val footerButtonText: LiveData<String>
    val items: MediatorLiveData<List<LQNameItem>>
    val navigationEvent = LiveEvent<NavDirections>()
    val showFooter: MediatorLiveData<Boolean>


    init {
        footerButtonText = getStandardLQFooterText(launchMode, resources)

        items = MediatorLiveData<List<LQNameItem>>().apply {
            // items has no value until the first state arrives, and each later change to the local
            // state rebuilds the rows.
            addSource(localLqStateData) { refreshItems() }
        }

        showFooter = MediatorLiveData<Boolean>().apply {
            addSource(localLqStateData) {
                // The footer shows when the name is not blank, or in edit mode when
                // enableQuickMoveIn is not true. For example, a blank name in edit mode with
                // enableQuickMoveIn null gives true.
                value = (it.listingName.orEmpty().isNotBlank()
                    || (it.enableQuickMoveIn != true && launchMode.isEditMode()))
            }
        }
    }

    fun onLQStateUpdated(lqState: LQState) {
        // The first state is always taken. After that, only a different listingName replaces the
        // local copy, so other outside changes are dropped once the copy is seeded.
        if (localLqStateData.value == null) {
            _localLqStateData.value = lqState
        } else if(isModifiedName(lqState)){
            _localLqStateData.value = lqState
        }
    }

    private fun isModifiedName(newState: LQState): Boolean {
        return newState.listingName != localLqStateData.value?.listingName
    }

    private fun refreshItems() {
        viewModelScope.launch {
            // This reads the state as it is when the coroutine runs, not as it was when the change
            // fired.
            localLqStateData.value?.let {
                val rows = prepareRows(it)
                items.value = rows
            }
        }
    }

    fun onNameUpdated(updatedText: String) {
        // Does nothing until a first state has arrived. Each keystroke sets a new state, which
        // reruns refreshItems and the footer check.
        localLqStateData.value?.let {
            _localLqStateData.value = it.copy(
                listingName = updatedText
            )
        }
    }

    private fun prepareRows(lqState: LQState): List<LQNameItem> {
        // The nullable list and filterNotNull allow rows to be left out, but here both rows are
        // always added.
        return mutableListOf<LQNameItem?>().apply {
            add(makeTitleDescRow())
            add(LQNameItem.LQTextInputQuestion(
                hintTextRes =  R.string.listing_title_hint,
                preFilledText = lqState.listingName,
                onTextChangedAction = { onNameUpdated(it) }
            ))
        }.filterNotNull()
    }

    private fun makeTitleDescRow(): LQNameItem.LQPageTitleWithDescription {
        return LQNameItem.LQPageTitleWithDescription(
            R.string.lq_name_title,
            R.string.lq_name_desc
        )
    }

    fun onNextClicked() {
        logger.setSourceComponent("next")
        // When the form is invalid, the click does nothing beyond the log call.
        if (isValidForm()) {
            if (launchMode.isEditMode()) {
                saveEdit.value = true
            } else {
                goToNextPage()
            }
        }
    }

    private fun isValidForm(state: LQState? = localLqStateData.value): Boolean {
       // A null state, a null name, or an empty or whitespace-only name such as "  " all fail.
       return !state?.listingName.isNullOrBlank()
    }


    private fun goToNextPage() {
        // TODO
    }
}
