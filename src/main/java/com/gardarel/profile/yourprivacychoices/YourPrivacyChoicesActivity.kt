/*
 * Hosts the privacy choices Compose screen. It feeds the view model's uiState into the screen and
 * passes back handlers for opt-out, privacy policy and close. Privacy policy navigation comes back
 * from the view model as an event and opens a web page built from a relative path with default
 * parameters.
 */
package com.gardarel.profile.yourprivacychoices

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.privacy.choices.PrivacyChoicesViewModelFactory
import app.ui.theme.ContentContainer
import app.donotshare.DoNotShareChecker
import dagger.android.AndroidInjection
import javax.inject.Inject

class YourPrivacyChoicesActivity : ComponentActivity() {

    /**
     * Because this is lazy, the view model is first built inside onCreate, after injection has
     * run.
     */
    private val viewModel: YourPrivacyChoicesViewModel by lazy {
        ViewModelProvider(this, PrivacyChoicesViewModelFactory(this)).get(
            YourPrivacyChoicesViewModel::class.java
        )
    }

    @Inject
    lateinit var privacyRepository: DoNotShareChecker

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var neighborUrlHelper: UrlBuilder

    @Inject
    lateinit var appCoordinator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies have to be in place before the activity is created
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            // uiState must already hold a value at first composition, because the screen receives
            // it force-unwrapped.
            val optOutStatus = viewModel.uiState.observeAsState()
            ContentContainer {
                // The close handler simply finishes the activity.
                PrivacyChoicesScreen(
                    optOutStatus.value!!,
                    viewModel::optOutPressed,
                    viewModel::showPrivacyPolicy,
                    { finish() },
                )
            }
        }
        // Observing with the activity as owner means events are delivered only while it is at
        // least started.
        viewModel.navigationEvent.observe(this) {
            // Other navigation values are ignored here.
            if (it == YourPrivacyChoicesViewModel.PrivacyPolicyAction.PrivacyPolicyNavigation) {
                appCoordinator.openWebPage(
                    this,
                    neighborUrlHelper.buildUrl(
                        "/privacy-policy",
                        neighborUrlHelper.defaultParams
                    ),
                    false,
                    true
                )
            }
        }
    }
}
