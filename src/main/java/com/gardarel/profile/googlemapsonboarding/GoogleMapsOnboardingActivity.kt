package com.gardarel.profile.googlemapsonboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.gardarel.neighborutils.listingoptimization.ListingOptimizationBottomSheet
import com.gardarel.utils.collectEvents
import coordinators.AppCoordinator
import coordinators.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import logging.Logger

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
    lateinit var appNavigator: Logger

    @Inject
    lateinit var appCoordinator: AppCoordinator

    @Inject
    lateinit var settingsCoordinator: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content only collects view model events. Nothing visible is composed here.
        setContent { ObserveScreenEvents() }
    }

    @Composable
    fun ObserveScreenEvents() {
        // Events are handled only while this composition is active.
        collectEvents(viewModelDelegate.publicEvents) {
            // Closing goes through the back dispatcher, so any enabled back callbacks run before
            // the default back handling.
            when (it) {
                is GoogleMapsScreenEvent.CloseScreenEvent -> onBackPressedDispatcher.onBackPressed()
                is GoogleMapsScreenEvent.ShowListingOptimizationScreenEvent -> {
                    // A new sheet is created for each event and shown under this fixed tag.
                    ListingOptimizationBottomSheet().show(supportFragmentManager, "listing_optimization_bottom_sheet")
                }

                is GoogleMapsScreenEvent.OpenLinkScreenEvent -> appCoordinator.openLink(this, it.url)
            }
        }
    }
}
