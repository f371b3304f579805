/*
 * Holds the state and one-shot events for the referral screen: init publishes one ScreenState
 * whose click action posts a LaunchCustomerChromeTab event, which the activity observes.
 */
package com.gardarel.referral.howitworks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.links.UrlBuilder
import livedata.SingleLiveEvent

class HowReferralWorksViewModel @Inject constructor(
    private val urlHelper: UrlBuilder
) : ViewModel() {

    val screenState: MutableLiveData<ScreenState> = MutableLiveData()
    val events: SingleLiveEvent<ViewModelEvent> = SingleLiveEvent()

    init {
        // The URL is built each time the action runs, and setting events.value uses setValue, so
        // the action must run on the main thread.
        screenState.value = ScreenState(
            qualifyingReservationClickAction = {
                events.value =
                    ViewModelEvent.LaunchCustomerChromeTab(url = urlHelper.referralProgramUrl())
            }
        )
    }

    data class ScreenState(
        val qualifyingReservationClickAction: () -> Unit
    )

    sealed class ViewModelEvent {
        data class LaunchCustomerChromeTab(val url: String) : ViewModelEvent()
    }
}
