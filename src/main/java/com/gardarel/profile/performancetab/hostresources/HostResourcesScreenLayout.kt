/*
 * Renders the host resources screen as a pull-to-refresh lazy list driven by a ScreenState, and
 * connects it to a view model's state, intents and one-shot effects. HostResourcesPageLayout
 * collects the state flow, installs a back-press handler and turns each Effect into one
 * AppCoordinator launch. It then passes the state and the intent callback down to
 * HostResourcesScreen. User actions go back only through processIntent, so the screen holds no
 * state of its own beyond its remembered handlers and the LazyListState the caller owns.
 */
package com.gardarel.profile.performancetab.hostresources

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.activity.ComponentActivity

import com.gardarel.appresources.material3.helpers.LocalActivity
import com.gardarel.appresources.material3.helpers.ObserveBackPress
import com.gardarel.utils.collectEvents

import com.gardarel.profile.performancetab.hostresources.HostResourcesViewModel.Effect
import com.gardarel.profile.performancetab.hostresources.HostResourcesViewModel.ScreenState
import com.gardarel.profile.performancetab.hostresources.HostResourcesViewModel.HostResourcesIntent

import coordinators.AppCoordinator
import coordinators.TabCoordinator
import logging.Logger

@Composable
fun HostResourcesScreen(
    screenState: ScreenState,
    processIntent: (HostResourcesIntent) -> Unit,
    lazyListState: LazyListState,
) {
    // Keyed on processIntent, so the refresh handler is rebuilt only when that callback changes
    // and not on every recomposition.
    val onOptionClick = remember(processIntent) {
        OptionClickHandler(processIntent, 0)
    }
    // The refresh indicator follows screenState.showPullRefresh, so it stays visible until the
    // view model publishes a state with that flag cleared.
    PullToRefreshBox(
        isRefreshing = screenState.showPullRefresh,
        onRefresh = onOptionClick,
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RectangleShape
            )
    ) {
        // Also keyed on screenState, so each new state yields a new content lambda and the list
        // redraws its items with current data.
        val onSectionClick = remember(screenState, processIntent) {
            SectionClickHandler(screenState, processIntent)
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize(),
            state = lazyListState,
            content = onSectionClick,
        )
    }
}

@Composable
fun HostResourcesPageLayout(
    model: HostResourcesViewModel,
    appCoordinator: AppCoordinator,
    logger: Logger,
    tabCoordinator: TabCoordinator,
    lazyListState: LazyListState,
) {
    // Each new value from the state flow recomposes this layout and the screen below it.
    val screenState by model.screenState.collectAsState()
    val onBack = remember(logger, model) {
        InventoryModeContent(logger, model)
    }
    ObserveBackPress(onBack)

    val context = LocalContext.current
    // The cast throws ClassCastException when the hosting activity is not a ComponentActivity;
    // launches that take an activity need that type, while the others take only the context.
    val activity = LocalActivity.current as ComponentActivity

    // Collect effects
    model.effects.collectEvents { effect ->
        when (effect) {
            // Each effect maps to one coordinator launch; effects that carry data (listing id,
            // draft id, URLs) pass it through as is.
            Effect.LaunchEmptyEffectA -> {
                appCoordinator.launchEmptyA(activity)
            }
            Effect.LaunchEmptyEffectB -> {
                appCoordinator.launchEmptyB(activity)
            }
            Effect.LaunchEmptyEffectC -> {
                appCoordinator.launchEmptyC(context)
            }
            is Effect.LaunchListingEditScreenEffect -> {
                // The third argument to launchListingEdit is always null here.
                appCoordinator.launchListingEdit(context, effect.listingId, null)
            }
            is Effect.LaunchListingDraftEffect -> {
                appCoordinator.launchListingDraft(activity, effect.draftId)
            }
            Effect.LaunchOptimizeListingSpaceHighlightEffect -> {
                appCoordinator.launchOptimizeListingSpaceHighlight(activity)
            }
            Effect.LaunchOptimizeListingFmdEffect -> {
                appCoordinator.launchOptimizeListingFmd(activity)
            }
            Effect.LaunchOptimizeProfileBioEffect -> {
                appCoordinator.launchOptimizeProfileBio(context)
            }
            Effect.LaunchOptimizeProfilePhotoEffect -> {
                appCoordinator.launchOptimizeProfilePhoto(context)
            }
            is Effect.LaunchOptimizeGoogleMapsEffect -> {
                appCoordinator.launchOptimizeGoogleMaps(activity, effect.meetingFormUrl)
            }
            is Effect.LaunchCustomChromeTabEffect -> {
                appCoordinator.launchCustomChromeTab(context, effect.url)
            }
        }
    }

    HostResourcesScreen(
        screenState = screenState,
        processIntent = model.processIntent,
        lazyListState = lazyListState,
    )
}
