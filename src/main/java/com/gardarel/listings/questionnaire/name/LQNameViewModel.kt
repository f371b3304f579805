/*
 * View model for the name step, driven by the navigation LiveData of LQState. Each new state
 * starts a coroutine in viewModelScope that builds the item list, and also recomputes whether Next
 * is enabled. The hint label is derived once from launchMode at construction.
 */
package com.gardarel.listings.questionnaire.name

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import questionnaire.name.callbacks.BuildModelsCoroutine
import com.gardarel.listings.questionnaire.ButtonLabelProvider
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import kotlinx.coroutines.launch
import app.listing.repository.LQState
import livedata.SingleLiveEvent

class LQNameViewModel(
    internal val launchMode: QuestionnaireStep,
    resources: Resources,
    internal val dispatcher: Logger
) : QuestionnaireViewModel(LQScreen.NameScreen) {

    internal val navigationEvents=MutableLiveData<LQState>()
    /**
     * This is the same MutableLiveData object, not a read-only view of it.
     */
    val navigation=navigationEvents
    /**
     * Computed once from launchMode and resources and fixed for the life of this view model.
     */
    val nameHintFlow = ButtonLabelProvider.labelFor(launchMode, resources)
   val nextEnabledEvent=SingleLiveEvent<Boolean>()
    val items = MediatorLiveData<List<LQNameItem>>().apply {
        addSource(navigation) {
            // The list is not assigned here. Each emitted state launches BuildModelsCoroutine in
            // viewModelScope, which is cancelled when the view model is cleared.
            viewModelScope.launch { BuildModelsCoroutine(this@LQNameViewModel).invoke() }
        }
    }

    /**
     * Updates the Next Button State depending on the launchMode and the displayed text.
     */
    val nextEnabledState = MediatorLiveData<Boolean>().apply {
        addSource(navigation) {
            val name = it.listingName
            // isNotBlank treats a whitespace-only name as blank. For example, with a blank name,
            // enableQuickMoveIn null and a final-screen launchMode, the result is true. If
            // enableQuickMoveIn is true, or the screen is not final, the result is false.
            value = if (name != null && name.isNotBlank()) {
                true
            } else {
                // Next button is disabled if name is blank.
                // If the Quick move in is enabled or the screen is NOT FinalScreen
                it.enableQuickMoveIn != true && launchMode.isFinalScreen()
            }
        }
    }

}
