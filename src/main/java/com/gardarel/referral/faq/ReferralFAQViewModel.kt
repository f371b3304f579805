/*
 * Holds the FAQ screen state: two callbacks, each of which posts a LaunchCustomChromeTab event
 * with the terms-of-service or referral-program URL. The state is set once in init, and the
 * activity observes events to act on those requests.
 */
package com.gardarel.referral.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import javax.inject.Inject
import app.links.UrlBuilder

class ReferralFAQViewModel @Inject constructor(
    private val urlHelper: UrlBuilder,
) : ViewModel() {
    val screenState = MutableLiveData<ScreenState>()

    val events = SingleLiveEvent<ViewModelEvent>()

    init {

        // The URL is built each time the action runs, not once at init.
        val termsOfServiceLaunchAction = {
            events.value = ViewModelEvent.LaunchCustomChromeTab(urlHelper.termsOfServiceUrl())
        }

        val referralProgramOverviewLaunchAction = {
            events.value = ViewModelEvent.LaunchCustomChromeTab(urlHelper.referralProgramUrl())
        }

        // LiveData value assignment must happen on the main thread.
        screenState.value = ScreenState(
            termsOfServiceLaunchAction,
            referralProgramOverviewLaunchAction,
        )
    }

    data class ScreenState(
        val termsOfServiceAction: () -> Unit,
        val referralOverviewAction: () -> Unit,
    )

    sealed class ViewModelEvent {
        data class LaunchCustomChromeTab(val url: String) : ViewModelEvent()
    }
}
