/*
 * Holds the referral screen's state and events. At construction it publishes one ScreenState whose
 * click action posts a LaunchCustomerChromeTab event carrying the referral program URL.
 */
package app.referral

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.links.UrlBuilder
import app.analytics.Logger
import app.ui.theme.SingleLiveEvent
import app.review.UserPreferences

class ReferralViewModel(
    resources: Resources,
    private val neighborURLHelper: UrlBuilder,
    store: UserPreferences,
    private val neighborLogger: Logger,
) : ViewModel() {

    val screenState = MutableLiveData<ScreenState>()
    val events = SingleLiveEvent<ReferralEvent>()

    /**
     * The URL is built when the action runs, not at init, so each click asks the builder again.
     */
    init {
        screenState.value = ScreenState(
            someClickAction = {
                events.value =
                    ReferralEvent.LaunchCustomerChromeTab(neighborURLHelper.referralProgramUrl())
            }
        )
    }

    interface ReferralComponent {
        fun referralViewModel(): ReferralViewModel
    }

    data class ScreenState(val someClickAction: () -> Unit)

    sealed class ReferralEvent {
        data class LaunchCustomerChromeTab(val url: String) : ReferralEvent()
    }
}
