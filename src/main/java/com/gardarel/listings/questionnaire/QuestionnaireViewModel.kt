package com.gardarel.listings.questionnaire

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

/**
 * Base class of the questionnaire view models.
 * [events] emits the navigation requests. See [LQNavigation.NavRequest]
 * */
abstract class QuestionnaireViewModel(lqScreen: LQScreen) : ViewModel() {

    val screen: LQScreen = lqScreen

    val events: SingleLiveEvent<LQNavigation.NavRequest> =
        SingleLiveEvent()

    /**
     *  Emits a navigation request away from the current screen, to [dest] when one is given
     * */
    fun navigate(dest: LQScreen? = null){
        // A null dest lets the flow pick the next applicable screen; a given dest skips the
        // applicability checks.
        events.value = LQNavigation.NavRequest(currentScreen = screen, requestedNextScreen = dest, bundle = null)
    }

}
