/*
 * Builds the state for the terms and referral screens as two callbacks. Each callback posts a
 * LaunchCustomChromeTab navigation event with a URL. The terms URL comes from the UrlBuilder. The
 * referral-rules URL is a fixed help address with the builder's default params appended as an
 * encoded query string.
 */
package app.help2

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AppLogger
import app.events.SingleLiveEvent
import app.links.UrlBuilder
import app.review.UserPreferences

class TermsAndReferralViewModel(
    resources: Resources,
    private val neighborURLHelper: UrlBuilder,
    store: UserPreferences,
    private val neighborLogger: AppLogger,
) : ViewModel() {

    val screenState = MutableLiveData<ScreenState>()
    val navigationEvents = SingleLiveEvent<NavigationEvent>()
    init {
        // The state is set only once, at construction. Each click afterwards runs a captured
        // callback that posts to this instance's navigationEvents.
        screenState.value = ScreenState(
            neighborTermsOfServiceAction = {
                navigationEvents.value = NavigationEvent.LaunchCustomChromeTab(neighborURLHelper.termsOfServiceUrl())
            },
            referralOverviewAndRulesAction = {
                val params = neighborURLHelper.defaultParams
                val query = UrlBuilder.QueryEncoder.toQueryString(params)
                navigationEvents.value = NavigationEvent.LaunchCustomChromeTab(
                    "https://help.example/en_us/referral-program-overview-rules-2023-Hk1KVAnu2$query"
                )
            }
        )
    }

    data class ScreenState(
        val neighborTermsOfServiceAction: () -> Unit,
        val referralOverviewAndRulesAction: () -> Unit,
    )
    sealed class NavigationEvent {
        data class LaunchCustomChromeTab(val url: String): NavigationEvent()
    }

    /**
     * Lets a host hand out this view model to code that needs it.
     */
    interface ViewModelOwner {
        fun viewModel(): TermsAndReferralViewModel
    }
}
