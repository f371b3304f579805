/*
 * Holds the welcome-message form state and derives from it the rows to show and whether Next is
 * enabled. The title label is computed once from the launch mode.
 */
package com.gardarel.listings.questionnaire.welcome

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.ButtonLabelProvider.labelFor
import kotlinx.coroutines.launch
import app.listing.repository.LQState
import livedata.SingleLiveEvent
import on.buildItems

class LQWelcomeViewModel(
    internal val launchMode: QuestionnaireStep,
    resources: Resources,
    internal val logger: Logger,
) : QuestionnaireViewModel(LQScreen.WelcomeMessageScreen) {

    internal val formState = MutableLiveData<LQState>()
    val formStateLiveData: LiveData<LQState> = formState
    val nextClickEvent = SingleLiveEvent<Boolean>()
    val rows = MediatorLiveData<List<WelcomeItem>>()
    val titleText = labelFor(launchMode, resources)

    /**
     * Next is enabled when the message has non-blank text, or on the final screen when quick
     * move-in is not true. For example, a message of "  " with enableQuickMoveIn null on the final
     * screen gives true, and enableQuickMoveIn true gives false.
     */
    val nextButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(formStateLiveData) { state ->

            val hasText = !state.welcomeMessage.isNullOrBlank()

            postValue(
                hasText || (state.enableQuickMoveIn != true && launchMode.isFinalScreen())
            )
        }
    }


    init {
        // Each form state emission starts a new buildItems coroutine in viewModelScope, and that
        // coroutine is cancelled when the view model is cleared.
        rows.addSource(formStateLiveData) { viewModelScope.launch { buildItems(this@LQWelcomeViewModel) } }
    }
}
