/*
 * Hosts the Google Maps onboarding screen in Compose and turns the view model's events into
 * navigation. The activity is injected first. The view model delegate then builds its view model
 * by passing the entry point through a creation callback to the injected assisted factory. The
 * screen renders each state the view model publishes. A separate collector closes the screen,
 * opens a bottom sheet or launches an external browser.
 */
package com.gardarel.profile.googlemapsonboarding

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics2.AnalyticsLogger
import app.navigation4.SessionManager
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.neighborutils.listingoptimization.ListingOptimizationBottomSheet
import com.gardarel.utils.collectEvents
import dagger.android.AndroidInjection
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
internal class GoogleMapsOnboardingActivity : FragmentActivity() {

    // The view model is created through its assisted factory with the entry point passed to this screen.
    private val viewModelDelegate by viewModels<GoogleMapsOnboardingViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<GoogleMapsOnboardingViewModel.GoogleMapsOnboardingViewModelFactory> { factory ->
                factory.create(intent.getStringExtra("entry_point"))
            }
        },
    )

    @Inject
    lateinit var appNavigator: AnalyticsLogger

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var settingsCoordinator: SessionManager

    @Inject
    lateinit var viewModelFactory: GoogleMapsOnboardingViewModel.GoogleMapsOnboardingViewModelFactory

    // The app component injects this screen, so its view model comes from the assisted factory through the
    // creation callback that the view model delegate hands on.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            // Creation needs the callback in the extras, or the non-null assertion throws. The
            // view model must therefore be requested through the delegate above, which supplies
            // that callback.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(viewModelFactory) as T
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the content reads the view model. This
        // ensures viewModelFactory is set when the provider factory first uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The content collects the view model's events and shows its screen state.
        setContent {
            ObserveScreenEvents()
            // collectAsState recomposes the screen whenever the view model's state flow emits a
            // new value.
            GoogleMapsOnboardingScreen(viewModelDelegate.screenState.collectAsState().value)
        }
    }

    @Composable
    fun ObserveScreenEvents() {
        collectEvents(viewModelDelegate.publicEvents) {
            when (it) {
                is GoogleMapsScreenEvent.CloseScreenEvent -> onBackPressedDispatcher.onBackPressed()
                is GoogleMapsScreenEvent.ShowListingOptimizationScreenEvent -> {
                    // The tag identifies the bottom sheet in the fragment manager. Each such event
                    // shows a new instance.
                    ListingOptimizationBottomSheet().show(supportFragmentManager, "listing_optimization_bottom_sheet")
                }

                is GoogleMapsScreenEvent.OpenLinkScreenEvent -> appCoordinator.openExternalBrowser(this, Uri.parse(it.url))
            }
        }
    }
}
