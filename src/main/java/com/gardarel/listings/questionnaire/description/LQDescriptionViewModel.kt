/*
 * Holds the state for the description step and derives two outputs from the listing state: the row
 * list for the controller and whether the next button is enabled. Each new state value recomputes
 * both. The rows are set from a coroutine in viewModelScope, while the enabled flag is set
 * synchronously inside the source callback.
 */
package com.gardarel.listings.questionnaire.description

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.banner.WordCounter
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.ButtonLabelProvider
import kotlinx.coroutines.launch
import app.listing.repository.LQState
import livedata.SingleLiveEvent
import description.DescriptionTextChangeHandler
import description.TipsRowViewFactory
import description.ToggleExpandedAction

class LQDescriptionViewModel(
    internal val launchMode: QuestionnaireStep,
    resources: Resources,
    internal val interactor: Logger
) : QuestionnaireViewModel(LQScreen.DescriptionScreen) {

    val stateLiveData = MutableLiveData<LQState>()
    val state: MutableLiveData<LQState> = stateLiveData
    val resourceState = ButtonLabelProvider.labelFor(launchMode, resources)
    val loadingFlag = SingleLiveEvent<Boolean>()
    /**
     * The tips view factory is created on the first row build and reused in every later list.
     */
    val viewProviderLazy = lazy { TipsRowViewFactory() }
    /**
     * Each row build reads the current value of isExpanded at the time it runs.
     */
    var isExpanded = false

    val items = MediatorLiveData<List<LQDescriptionItem>>()

    val buttonEnabled = MediatorLiveData<Boolean>()


    init {
        // Rows are built from state.value rather than from the callback argument. The list holds
        // only the tips row and the text input, with no page title or character counter.
        items.addSource(state) {
            viewModelScope.launch {
                items.value = listOf(
                    LQDescriptionItem.LQExpandableInfoRow(
                        expanded = isExpanded,
                        viewProvider = viewProviderLazy.value,
                        onExpandCollapseClicked = ToggleExpandedAction(this@LQDescriptionViewModel)
                    ),
                    LQDescriptionItem.LQTextInputQuestion(
                        preFilledText = state.value?.summary,
                        onTextChangedAction = DescriptionTextChangeHandler(this@LQDescriptionViewModel)
                    )
                )
            }
        }

        // Elevated host standards call for a longer description
        buttonEnabled.addSource(state) {
            // For example, a four-word summary enables the button when elevateHostStandards is
            // false, because 4 is at least 1. With elevated standards it stays disabled until the
            // summary reaches 50 words.
            buttonEnabled.value = WordCounter.countWords(it.summary) >=
                    if (it.elevateHostStandards) 50 else 1
        }

    }
}
