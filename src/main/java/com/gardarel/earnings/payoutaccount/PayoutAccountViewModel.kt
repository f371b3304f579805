/*
 * Drives the payout-account screen by merging three request results (user, Stripe onboarding
 * redirect and Stripe dashboard URL) into one ScreenState. A MediatorLiveData recomputes that
 * state each time any of the three changes. loadData fetches the three in order inside one
 * coroutine, then tries to open the dashboard. One-off navigation goes out through a
 * SingleLiveEvent. While sessionManager.isLoading is true, nothing is fetched and the screen only
 * shows a message that the account can't be accessed.
 */
package com.gardarel.earnings.payoutaccount

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.earnings.payoutaccount.PayoutAccountViewModel.ScreenState.ErrorScreenState
import com.gardarel.earnings.payoutaccount.PayoutAccountViewModel.ScreenState.LoadingScreenState
import com.gardarel.earnings.payoutaccount.PayoutAccountViewModel.ScreenState.UnableToAccessAccountScreenState
import com.gardarel.earnings.payoutaccount.PayoutAccountViewModel.ScreenState.YetToConnectScreenState
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.earnings.RedirectResponse
import com.gardarel.repositories.network.earnings.StripeDashboardResponse
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.links.UrlBuilder
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.navigation4.SessionManager
import app.ui.theme.ActionButtonData
import androidx.lifecycle.viewModelScope

public class PayoutAccountViewModel(
    private val neighborURLHelper: UrlBuilder,
    private val earningsRepository: EarningsRepository,
    private val userRepository: UserRepository,
    private val resources: Resources,
    private val sessionManager: SessionManager,
) : ViewModel() {

    private val redirectResponseState = MutableLiveData<Resource<RedirectResponse>>()
    private val stripeDashboardState = MutableLiveData<Resource<StripeDashboardResponse>>()
    private val userState = MutableLiveData<Resource<User>>()

    public val navigationEvents: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()

    /**
     * Built once from resources at construction; it must be declared above the init block because
     * updateScreenState reads it there.
     */
    private val stripePrivacyPolicyButtonData: ActionButtonData = ActionButtonData(
        text = resources.getString(R.string.view_stripes_privacy_policy),
        onClick = ::onStripePrivacyPolicyClicked
    )

    public val screenState: MediatorLiveData<ScreenState> = MediatorLiveData()

    init {
        // MediatorLiveData only forwards source changes while screenState has an active observer,
        // so any change made while no observer is active is not reflected until an observer
        // attaches.
        listOf(stripeDashboardState, redirectResponseState, userState).forEach { liveData ->
            screenState.addSource(liveData) {
                updateScreenState()
            }
        }

        loadData()
        // Sets a first state directly, because the mediator's source callbacks do not run until
        // something observes screenState.
        updateScreenState()
    }

    private fun onStripePrivacyPolicyClicked() {
        navigationEvents.value =
            NavigationEvent.OpenCustomChromeTab("https://stripe.com/privacy", finishAfterLaunch = false)
    }

    /**
     * Does nothing unless the user loaded with a Stripe vendor account and the dashboard URL
     * loaded successfully; finishAfterLaunch is true so the screen closes behind the dashboard.
     */
    public fun openStripeDashboard() {
        val userResource = userState.value
        if (userResource is Success && userResource.data.hasStripeVendorAccount) {
            val dashboardResource = stripeDashboardState.value
            if (dashboardResource is Success) {
                navigationEvents.value =
                    NavigationEvent.OpenCustomChromeTab(dashboardResource.data.url, finishAfterLaunch = true)
            }
        }
    }

    public fun loadData() {
        // Skips all fetching in this session mode, which leaves the three states null;
        // updateScreenState then shows the inaccessible message rather than a spinner.
        if (sessionManager.isLoading) return
        userState.value = Loading()
        redirectResponseState.value = Loading()
        stripeDashboardState.value = Loading()

        // The three requests run one after another, so each finished assignment triggers its own
        // updateScreenState. For example, the "connect" screen can show before the dashboard URL
        // arrives.
        viewModelScope.launch {
            // User data is used to determine whether we show "connect account" or "view dashboard"
            userState.value = userRepository.getUser(
                sessionManager.retryCount,
                true,
            )

            // Load this pretty much straight away in case it's needed
            redirectResponseState.value = earningsRepository.getStripeUrl(true)

            // Finally load the dashboard url
            stripeDashboardState.value = earningsRepository.getStripeDashboardUrl()

            // Users who already have a Stripe account go straight to their dashboard
            openStripeDashboard()
        }
    }

    /**
     * Reuses the redirect prefetched by loadData when it succeeded; otherwise it fetches again
     * with false and navigates only if that call succeeds.
     */
    private fun onLetsGoClicked() {
        val response = redirectResponseState.value
        if (response is Success) {
            navigationEvents.value =
                NavigationEvent.StartStripeFlow(response.data.redirect)
            return
        }
        // Setting Loading makes updateScreenState render the "let's go" button with isLoading true
        // until the response replaces it.
        redirectResponseState.value = Loading()
        viewModelScope.launch {
            val stripeUrlResponse = earningsRepository.getStripeUrl(false)
            redirectResponseState.value = stripeUrlResponse
            if (stripeUrlResponse is Success) {
                navigationEvents.value =
                    NavigationEvent.StartStripeFlow(stripeUrlResponse.data.redirect)
            }
        }
    }

    /**
     * A user with a Stripe account and a successful dashboard URL stays on LoadingScreenState,
     * since openStripeDashboard opens the dashboard and finishes the screen. Only a dashboard
     * ErrorResource shows ErrorScreenState, with loadData as retry.
     */
    private fun updateScreenState() {
        if (sessionManager.isLoading) {
            screenState.value = UnableToAccessAccountScreenState(
                resources.getString(R.string.payout_account_is_not_accessible_during_impersonation),
            )
            return
        }
        // A null value means loadData has not set anything yet, and it is treated the same as
        // Loading.
        screenState.value = when (val userResponse = userState.value) {
            null, is Loading -> LoadingScreenState
            is Success -> when (userResponse.data.hasStripeVendorAccount) {
                true -> when (val dashboardResponse = stripeDashboardState.value) {
                    is ErrorResource -> ErrorScreenState(dashboardResponse.message, ::loadData)
                    else -> LoadingScreenState
                }
                // A fresh button is built on every update, so its loading flag follows
                // redirectResponseState.
                false -> YetToConnectScreenState(
                    stripePrivacyPolicyButtonData,
                    ActionButtonData(
                        text = resources.getString(R.string.lets_go),
                        isLoading = redirectResponseState.value is Loading,
                        onClick = ::onLetsGoClicked,
                    ),
                )
            }
            is ErrorResource -> ErrorScreenState(userResponse.message, ::loadData)
        }
    }

    /**
     * Every state the screen can render; ErrorScreenState carries the retry action to invoke.
     */
    public sealed class ScreenState {
        public data object LoadingScreenState : PayoutAccountViewModel.ScreenState()
        public data class YetToConnectScreenState(val stripePrivacyPolicyButtonData: ActionButtonData, val actionButtonData: ActionButtonData) : PayoutAccountViewModel.ScreenState()
        public data class ErrorScreenState(val message: String, val retryClickAction: () -> Unit) : PayoutAccountViewModel.ScreenState()
        public data class UnableToAccessAccountScreenState(val message: String) : PayoutAccountViewModel.ScreenState()
    }

    /**
     * One-off navigation requests, delivered through navigationEvents.
     */
    public sealed class NavigationEvent {
        public data class StartStripeFlow(val url: String) : PayoutAccountViewModel.NavigationEvent()
        public data class OpenCustomChromeTab(val url: String, val finishAfterLaunch: Boolean) : PayoutAccountViewModel.NavigationEvent()
    }
}
