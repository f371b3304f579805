/*
 * Shows the referral FAQ screen in Compose, with a top bar whose close button goes back and a body
 * that draws LearnMoreSection from the view model's screen state. The view model sends link taps
 * back as events. This activity observes those events and opens each URL through the navigator.
 * Injection has to finish before anything reads the factory, logger or navigator.
 */
package com.gardarel.referral.faq

import dagger.android.AndroidInjection
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import app.analytics.Logger
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.R
import app.help.HelpComposables
import javax.inject.Inject
import app.models.ListingFormState
import app.navigation4.Navigator
import app.ui.theme.ContentContainer
import io.ScreenInviteFAQS

class ReferralFAQActivity : androidx.appcompat.app.AppCompatActivity() {

    /**
     * This is lazy, so the factory is read on first access. Both accesses come after injection in
     * onCreate, inside composition and at the events observer.
     */
    private val viewModel: ReferralFAQViewModel by viewModels { factory }
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var logger: Logger
    @Inject lateinit var appCoordinator: Navigator
    @Inject lateinit var eventTracker: ListingFormState

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit fields are filled before super.onCreate, so nothing during or after it
        // finds them uninitialised.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ContentContainer {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = HelpComposables.faqContentLambda,
                            navigationIcon = {
                                IconButton(
                                    onClick = { onBackPressed() },
                                    content = HelpComposables.closeIconLambda,
                                )

                            },
                            backgroundColor = MaterialTheme.colors.surface,
                        )
                    },
                    backgroundColor = MaterialTheme.colors.background,
                    content = {
                        val state = viewModel.screenState.observeAsState()
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier.fillMaxSize()
                                .padding(horizontal = dimensionResource(R.dimen.activity_horizontal_padding))
                                .padding(it),
                        ) {
                            // Nothing is drawn while the state is null. The view model sets it in
                            // init, so it is normally present from the first frame.
                            state.value?.let {
                                LearnMoreSection(it)
                            }
                        }
                    },
                )
            }
        }
        // Observing with the activity as owner means handleEvent runs only while the activity is
        // at least started, and the observer is removed on destroy.
        viewModel.events.observe(this, ::handleEvent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from an opened web page logs the screen again.
        logger.trackScreen(ScreenInviteFAQS("1"))
    }

    private fun handleEvent(event: ReferralFAQViewModel.ViewModelEvent) {
        when (event) {
            is ReferralFAQViewModel.ViewModelEvent.LaunchCustomChromeTab -> {
                // Opens the event's URL with this activity as context.
                appCoordinator.openWebPage(this, event.url, false, true)
            }
        }
    }
}
