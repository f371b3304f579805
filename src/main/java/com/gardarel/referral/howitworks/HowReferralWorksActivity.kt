/*
 * Hosts the referral explanation screen by injecting its dependencies, building the Compose tree
 * through ScreenContent and turning view model events into navigation. The composables reach the
 * view model through this activity, and the single event type opens a web page through the
 * navigator.
 */
package com.gardarel.referral.howitworks

import app.analytics.Logger
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import app.models.ListingFormState
import io.ScreenInviteHowItWorks
import javax.inject.Inject
import app.navigation4.Navigator
import app.ui.theme.ContentContainer

class HowReferralWorksActivity : AppCompatActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoordinator: Navigator
    @Inject
    lateinit var appNavigator: ListingFormState

    @Inject
    lateinit var logger: Logger

    val viewModel: HowReferralWorksViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields, including the factory that viewModels
        // uses, are set before anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ContentContainer {
                ScreenContent(activity = this)
            }
        }
        // The when has one branch because ViewModelEvent has one subclass.
        viewModel.events.observe(this) { event ->
            when (event) {
                is HowReferralWorksViewModel.ViewModelEvent.LaunchCustomerChromeTab ->
                    appCoordinator.openWebPage(this, event.url, false, true)
            }
        }
    }

    /**
     * Tracking runs on every resume, so coming back from the web page logs the screen again.
     */
    override fun onResume() {
        super.onResume()
        logger.trackScreen(
            screen = ScreenInviteHowItWorks("1")
        )
    }
}
