/*
 * Shows the renter offboarding screen from a view model built with the destination's key data, and
 * turns the view model's one-off events into navigation, an error dialog or an opened link.
 * RenterOffboardingScreen creates the view model, records the screen view, starts event handling,
 * then draws OffboardingScaffold from the observed state and sends user actions back to onAction.
 * ObserveScreenEvents collects the event flow for as long as the screen stays in composition.
 */
package com.gardarel.chat.conversation.renteroffboarding

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.gardarel.appresources.material3.helpers.LocalActivity
import com.gardarel.appresources.material3.helpers.TrackScreen
import com.gardarel.chat.conversation.destination.RenterOffboardingKeyData
import com.gardarel.chat.conversation.renteroffboarding.RenterOffboardingViewModel.RenterOffboardingEvent
import com.gardarel.neighborutils.showError
import coordinator.AppCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import scaffold.AppScaffold
import u1.S_2

@Composable
fun RenterOffboardingScreen(
    destinationKeyData: RenterOffboardingKeyData,
    appCoordinator: AppCoordinator,
    navController: S_2,
    logger: Logger,
    onBackPressed: () -> Unit,
) {
    val context = LocalContext.current
    // The cast throws if the provided activity is not a ComponentActivity, which showError needs.
    val activity = LocalActivity.current as ComponentActivity
    val scope = rememberCoroutineScope()
    // The assisted factory passes the key data at creation; hiltViewModel reuses an existing
    // instance for the current owner, so create runs only the first time.
    val viewModel = hiltViewModel<RenterOffboardingViewModel, RenterOffboardingViewModel.Factory> { factory ->
        factory.create(destinationKeyData)
    }

    logger::trackScreenView.TrackScreen()
    ObserveScreenEvents(scope, navController, context, viewModel, activity, appCoordinator, onBackPressed)

    val state by viewModel.uiState.observeAsState()
    AppScaffold {
        state?.let { OffboardingScaffold(it, Modifier, processIntent = viewModel::onAction) }
    }
}

/**
 * Handles the view model's one-off events while the screen is in composition.
 */
@Composable
private fun ObserveScreenEvents(
    scope: CoroutineScope,
    navController: S_2,
    context: Context,
    viewModel: RenterOffboardingViewModel,
    activity: ComponentActivity,
    appCoordinator: AppCoordinator,
    onBackPressed: () -> Unit,
) {
    // The Unit key starts collection once on entering composition and cancels it on leaving, so
    // events sent while the screen is gone are not handled here.
    LaunchedEffect(Unit) {
        viewModel.events.onEach { event ->
            when (event) {
                RenterOffboardingEvent.NavigateBack -> onBackPressed.invoke()
                is RenterOffboardingEvent.ShowErrorDialog -> showError(null, activity, appCoordinator)
                is RenterOffboardingEvent.ReviewPrompt -> {
                    // Hands the review id back to the previous screen before leaving
                    navController.b()?.a()?.e(event.reviewId, "postRenterEndReviewPrompt")
                    // Leaving only after the hand-off above lets the previous screen receive the
                    // review id.
                    onBackPressed.invoke()
                }
                is RenterOffboardingEvent.OpenLink -> {
                    appCoordinator.openUrl(context, event.link)
                }
            }
        }.launchIn(this)
    }
}
