/*
 * Renders the host resources page. HostResourcesPage observes the view model's screen state,
 * tracks the screen and refreshes on each resume, and turns one-shot navigation events into
 * navigator, tab or activity calls while the lifecycle owner lives. HostContent draws the state's
 * items as a pull-to-refresh lazy list and picks a composable for each item type. Nothing is drawn
 * until the screen state has a value.
 */
package app.host.onboarding

import android.content.Context

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

import androidx.activity.compose.LocalActivity
import androidx.compose.material.MaterialTheme
import app.analytics.Logger
import app.compose3.OnResume
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.navigation4.TabState
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import io.HostHomeScreen

import app.host.onboarding.HostOnboardingViewModel.HostOnboardingItem as Item
import app.host.onboarding.HostOnboardingViewModel.HostNavigationEvent as NavigationEvent
import app.host.onboarding.HostOnboardingViewModel.ScreenState

@Composable
fun HostResourcesPage(
    viewModel: HostOnboardingViewModel,
    appCoordinator: Navigator,
    logger: Logger,
    tabCoordinator: TabSelector,
    lazyListState: LazyListState
) {
    // Null until the LiveData first emits; each later emission recomposes this function with the
    // new state.
    val viewState: ScreenState? by viewModel.screenState.observeAsState()

    // Runs on every resume, including returns from screens the navigation events opened, so the
    // list picks up changes made there.
    OnResume {
        logger.trackScreen(HostHomeScreen.instance)
        viewModel.refresh(true)
    }

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val context: Context = LocalContext.current
    // The non-null assertion throws if no activity hosts this composable; the dismiss, draft and
    // payout branches need the activity.
    val activity = LocalActivity.current!!
    // Keyed on the lifecycle owner, so a new owner disposes the old registration and observes
    // again.
    DisposableEffect(lifecycleOwner) {
        val navigationEvents = viewModel.navigationEvents
        val callback: (NavigationEvent) -> Unit = { event: NavigationEvent ->
            when (event) {
                is NavigationEvent.LaunchCustomChromeTab -> Navigator.AppCoordinatorHelpers.openWebPageWithDefaults(
                    appCoordinator,
                    context,
                    event.url
                )

                // A DismissEvent starts the new account flow on the activity.
                NavigationEvent.DismissEvent -> appCoordinator.startNewAccountFlow(activity)
                // Switches the bottom tab instead of launching a screen.
                NavigationEvent.OpenListings -> tabCoordinator.selectTab(TabState.ListingsTab.INSTANCE)
                is NavigationEvent.LaunchListingDraft -> ListingQuestionnaireActivity.launchToContinueDraft(activity, event.draftId)
                is NavigationEvent.LaunchListingEditScreen -> appCoordinator.openListingById(
                    context,
                    event.id
                )

                // OpenHostHub opens payment settings with both flags false.
                NavigationEvent.OpenHostHub -> appCoordinator.openPaymentSettings(
                    context,
                    false,
                    false
                )

                // OpenPayoutAccount leads to the license screen.
                NavigationEvent.OpenPayoutAccount -> appCoordinator.openLicenseScreen(activity)
            }
        }
        val observer: CallbackObserver<NavigationEvent> = CallbackObserver(callback)
        navigationEvents.observe(lifecycleOwner, observer)
        // removeObservers drops every observer this owner has on the events, not only the one
        // added above.
        onDispose {
            viewModel.navigationEvents.removeObservers(lifecycleOwner)
        }
    }

    viewState?.let { viewState2: ScreenState ->
        HostContent(viewState2, lazyListState)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HostContent(
    screenState: ScreenState,
    lazyListState: LazyListState
) {
    // The indicator shows refreshing while the state says so, and a pull calls the state's
    // callback, so the spinner stops only when a new state arrives.
    val pullRefreshState = rememberPullRefreshState(
        screenState.showPullRefresh,
        { screenState.onPullRefreshRequested() }
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 4.dp)
                .animateContentSize(),
            state = lazyListState
        ) {

            // Items get unkeyed slots, so the list matches them by position when items change.
            screenState.items.onEach { item ->
                item {
                    // Item types not listed here take a slot but draw nothing.
                    when (item) {
                        is Item.HostResourcesAndTipsSection -> HostResourcesSection(item)
                        is Item.HostSuccessChecklistItem -> HostOnboarding(item)
                        is Item.HostOnboardingSection -> watchEducationItem(item)
                        else -> {}
                    }
                }
            }
            // A trailing spacer with navigation bar padding keeps the last item clear of the
            // system bar.
            item {
                Spacer(Modifier.navigationBarsPadding())
            }
        }

        // Placed after the list in the Box so it draws over the list's top edge.
        PullRefreshIndicator(
            screenState.showPullRefresh,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
