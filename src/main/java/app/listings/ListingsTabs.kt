/*
 * Builds a listings screen whose tabs sit over a horizontal pager, with one page per subtab.
 * ListingsTabs observes the view model's screen state, makes a pager sized to the subtab count,
 * and sends the current page back through setListingsTabActivePage. bindLifecycle attaches one-off
 * event observers for both subtab view models while the composable is present, and
 * syncTabSelection scrolls the pager when the state carries a pending subtab switch.
 * ListingsTabContent then picks the error, loading or tabbed layout, and observeEvents turns each
 * VariationsAction into navigation, a bottom sheet, a toast or a list scroll.
 */
package app.listings

import android.content.Context
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

import app.listing.AddressRow
import app.listing.ListingsManagementViewModel
import app.listing.ScreenState
import app.listing.VariationsAction
import app.listing.divider
import app.listing.ListingsScreen as screenContent
import app.listing.summaryCard
import app.listing.delete.ConfirmationContent
import app.listing.delete.DeactivateListingContent
import app.listing.delete.DeleteListingContent
import app.listing.delete.DeleteListingsContent
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.navigation4.TabState
import app.analytics.Logger
import app.button.ErrorMessages.ErrorRetryView
import app.tabs.pagerTabIndicatorModifier
import app.theme.AppTextStyles
import app.theme.badgeColor
import app.theme.dividerColor
import app.theme.primaryContent
import app.compose3.HorizontalSpacer
import androidx.activity.compose.LocalActivity
import app.ui.tabLabelFontWeight

import com.gardarel.js.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ListingsTabs(
  viewModel: TabbedViewModel,
  appCoordinator: Navigator,
  logger: Logger,
  tabCoordinator: TabSelector,
  publishedListingsListState: LazyListState,
  unpublishedListingsListState: LazyListState,
  initialPage: Int,
  setListingsTabActivePage: (Int) -> Unit,
) {
  val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast needs a host activity that is a ComponentActivity; a null or other activity makes
    // it throw.
    val activity = LocalActivity.current as ComponentActivity
    val coroutineScope = rememberCoroutineScope()
    val screenState = viewModel.screenState.observeAsState().value
    // Until the LiveData holds a first value, nothing is composed and nothing is registered,
    // including the event observers from bindLifecycle.
    if (screenState == null) {
        return
    }

    // Error and loading states report zero pages, so a pager only has pages while the state is
    // TabbedScreenState.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = {
            if (screenState is TabbedViewModel.ScreenState.TabbedScreenState) {
                screenState.subtabStates.size
            } else {
                0
            }
        }
    )

    bindLifecycle(
        lifecycleOwner,
        viewModel,
        appCoordinator,
        tabCoordinator,
        context,
        activity,
        coroutineScope,
        publishedListingsListState,
        unpublishedListingsListState,
    )

  // snapshotFlow emits only when currentPage changes, so the caller hears about each page change,
  // including the first page, without duplicates. Keying on pagerState restarts collection if a
  // new pager state is created.
  LaunchedEffect(pagerState) {
    snapshotFlow { pagerState.currentPage }.collect { page ->
      setListingsTabActivePage(page)
    }
  }

  // Called on every recomposition, but the work inside runs only when the subtab list or the
  // pending action changes.
  syncTabSelection(screenState, viewModel, coroutineScope, pagerState)

    ListingsTabContent(
        pagerState,
        screenState,
        coroutineScope,
        publishedListingsListState,
        logger,
        unpublishedListingsListState,
    )
}


@Composable
fun ListingsTabContent(
    pagerState: PagerState,
    screenState: TabbedViewModel.ScreenState,
    coroutineScope: CoroutineScope,
    publishedListingsListState: LazyListState,
  logger: Logger,
  unpublishedListingsListState: LazyListState,
) {
    // Error and loading are handled here, so ListingsPager only ever sees a tabbed state.
    when (screenState) {
        is TabbedViewModel.ScreenState.ErrorScreenState -> {
            ErrorRetryView(
                errorMessage = screenState.error,
                onRetry = { screenState.retry.invoke() })
        }

        TabbedViewModel.ScreenState.LoadingScreenState -> {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                divider()
                // Loading shows two groups of five summaryCard calls, each group preceded by
                // divider.
                repeat(5) { summaryCard() }
                divider()
                repeat(5) { summaryCard() }
            }
        }

        is TabbedViewModel.ScreenState.TabbedScreenState -> {
            ListingsPager(
                pager = pagerState,
                tabbedScreenState = screenState,
                coroutineScope = coroutineScope,
                firstTabListState = publishedListingsListState,
                logger = logger,
                secondTabListState = unpublishedListingsListState,
            )
        }
    }
}

@Composable
fun TabRow(
    tabbedScreenState: TabbedViewModel.ScreenState.TabbedScreenState, pager: PagerState, coroutineScope: CoroutineScope
) {
  // The selected tab always follows pager.currentPage, so a swipe and a tab click both move the
  // highlight.
  ScrollableTabRow(
    selectedTabIndex = pager.currentPage,
    containerColor = MaterialTheme.colorScheme.surface,
    edgePadding = 16.dp,
    indicator = { tabPositions ->
        TabRowDefaults.SecondaryIndicator(
          modifier = pagerTabIndicatorModifier(pager, tabPositions),
          height = 3.dp,
          color = MaterialTheme.colorScheme.primaryContent,
        )
    },
    divider = {}, // no bottom border here, a divider is drawn below the tab row
  ) {
    // font weight range that the tab labels move through while paging
    val startColor = AppTextStyles.regular.fontWeight?.weight ?: 0
    // This holds the gap between the emphasized and regular font weights rather than an end value;
    // with regular 400 and emphasized 700 it would be 300, and a missing weight counts as 0.
    val stopColor = (AppTextStyles.emphasized.fontWeight?.weight ?: 0) - (AppTextStyles.regular.fontWeight?.weight ?: 0)

    // The tab order matches subtabStates, which is also the page order of the pager, so tabIndex
    // equals the page index.
    tabbedScreenState.subtabStates.forEachIndexed { tabIndex, tabState ->
      val title = when (tabState.subtab) {
        is TabState.TabFilter.ListingFilter.PublishedListingsFilter -> R.string.published
        else -> R.string.unpublished
      }

      // selected compares against currentPage, which changes during a drag, so the highlight can
      // move before the scroll settles.
      val selected = pager.currentPage == tabIndex
      val textColor = tabLabelFontWeight(pager, selected, tabIndex, startColor, stopColor)

      // A click only starts an animated scroll; the selection updates through currentPage once the
      // pager moves. The badge shows only for a LoadedScreenState with an attention count above
      // zero.
      Tab(selected = selected, onClick = {
          coroutineScope.launch { pager.animateScrollToPage(tabIndex) }
        }, text = {
          TabLabel(
              text = stringResource(title), fontWeight = textColor, showBadge = tabState is ScreenState.LoadedScreenState && tabState.attentionBubbleCount > 0
          )
        })
    }
  }
}

@Composable
fun bindLifecycle(
  lifecycleOwner: LifecycleOwner,
  viewModel: TabbedViewModel,
  appCoordinator: Navigator,
  tabCoordinator: TabSelector,
  context: Context,
  activity: ComponentActivity,
  coroutineScope: CoroutineScope,
  publishedListingsListState: LazyListState,
  unpublishedListingsListState: LazyListState,
) {
    // Observers are added once per lifecycle owner; if the owner changes, onDispose runs for the
    // old one before new observers are added.
    DisposableEffect(lifecycleOwner) {
        // observe the events of each subtab
        observeEvents(
          viewModel.firstTab,
          lifecycleOwner,
          coroutineScope,
          appCoordinator,
          tabCoordinator,
          context,
          activity,
          publishedListingsListState,
        )
        observeEvents(
          viewModel.secondTab,
          lifecycleOwner,
          coroutineScope,
          appCoordinator,
          tabCoordinator,
          context,
          activity,
          unpublishedListingsListState,
        )

        // removeObservers drops every observer the owner holds on each events LiveData, so
        // repeated effects do not stack duplicate handlers.
        onDispose {
            viewModel.firstTab.events.removeObservers(lifecycleOwner)
            viewModel.secondTab.events.removeObservers(lifecycleOwner)
        }
    }
}

@Composable
fun syncTabSelection(
    screenState: TabbedViewModel.ScreenState,
    viewModel: TabbedViewModel,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
) {
    // extract the lists into derived state for smarter recomposition
    val availableSubtabs by remember(screenState) {
    // Wrapped in remember keyed on screenState, so the subtab list is only rebuilt when a new
    // state object arrives.
    derivedStateOf {
      when (screenState) {
        is TabbedViewModel.ScreenState.TabbedScreenState -> screenState.subtabStates.map { it.subtab }.toList()
        else -> emptyList()
      }
    }
    }

    // Any state other than tabbed maps to NoAction, so loading or error states never trigger a
    // switch.
    val lastSubtabPendingAction by remember(screenState) {
    derivedStateOf {
      when (screenState) {
        is TabbedViewModel.ScreenState.TabbedScreenState -> screenState.pendingAction
        else -> TabbedViewModel.PendingAction.NoAction
      }
    }
    }

    // Restarts when the subtab list or the pending action changes by equality, so the same pending
    // action on an unchanged list does not scroll twice.
    LaunchedEffect(availableSubtabs, lastSubtabPendingAction) {
    when (val action = lastSubtabPendingAction) {
      is TabbedViewModel.PendingAction.SwitchToSubtab -> {
        // Check if viewModel is still in the same state before executing
        val currentState = viewModel.screenState.value
        // Reads the live view model value rather than the captured state, so a switch is skipped
        // if the state has moved on and no longer has the target subtab.
        if (currentState is TabbedViewModel.ScreenState.TabbedScreenState && currentState.subtabStates.map { it.subtab }.contains(action.subtab)) {
            val subtabs = currentState.subtabStates.map { it.subtab }
            if (subtabs.contains(action.subtab)) {
                coroutineScope.launch {
                    // The page is the subtab's position in the list; with subtabs [published,
                    // unpublished], a switch to unpublished scrolls to page 1.
                    pagerState.animateScrollToPage(subtabs.indexOf(action.subtab))
                    // The action is cleared only after the scroll finishes. It runs in the
                    // composable's scope, not the effect's, so a restart of the effect does not
                    // cancel it.
                    viewModel.clearPendingAction()
                }
            }

        }
      }

      else -> {
        // no action to perform
      }
    }
    }
}


@Composable
fun ListingsPager(
  pager: PagerState,
  tabbedScreenState: TabbedViewModel.ScreenState.TabbedScreenState,
  coroutineScope: CoroutineScope,
  firstTabListState: LazyListState,
  logger: Logger,
  secondTabListState: LazyListState,
) {
  Column(
    modifier = Modifier
  ) {
    TabRow(tabbedScreenState, pager, coroutineScope)

    HorizontalDivider(
      modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = MaterialTheme.colorScheme.dividerColor
    )

    // Pages index subtabStates directly, so the page count and the list must stay the same size.
    HorizontalPager(
      state = pager,
    ) { page ->
        val subtabState = tabbedScreenState.subtabStates[page]
      // The published filter always gets the first list state and every other subtab gets the
      // second, so each tab keeps its own scroll position across page changes.
      when (subtabState.subtab) {
        is TabState.TabFilter.ListingFilter.PublishedListingsFilter -> {
          screenContent(
            subtabState,
            firstTabListState,
          )
        }

        else -> {
          screenContent(
            subtabState,
            secondTabListState,
          )
        }
      }
    }
  }
}

@Composable
fun TabLabel(text: String, fontWeight: Int, showBadge: Boolean) {
  // Every label uses the same color; only the font weight passed in changes between the selected
  // and unselected tabs.
  val textColor = MaterialTheme.colorScheme.primaryContent
  Row(
    modifier = Modifier.padding(bottom = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = text, color = textColor,
        style = AppTextStyles.emphasized.copy(
        fontWeight = FontWeight(fontWeight),
      ),
    )
    // The badge is an 8dp circle after a 4dp gap, drawn only when the caller asks for it.
    if (showBadge) {
      HorizontalSpacer(4.dp)
        Box(
        modifier = Modifier
          .size(8.dp)
          .clip(CircleShape)
          .background(MaterialTheme.colorScheme.badgeColor)
      )
    }
  }
}

/**
 * Maps each event from one subtab view model to one UI effect. Events are delivered only while
 * lifecycleOwner is active, and the scroll events act on the list state passed in for that subtab.
 */
fun observeEvents(
    viewModel: ListingsManagementViewModel,
    lifecycleOwner: LifecycleOwner,
    coroutineScope: CoroutineScope,
    appCoordinator: Navigator,
    tabCoordinator: TabSelector,
    context: Context,
    activity: ComponentActivity,
    lazyListState: LazyListState
) {
    viewModel.events.observe(lifecycleOwner) { listingsListViewEvent ->
        when (listingsListViewEvent) {
            is VariationsAction.JumpToLocationHeader -> {
                // offset is null when the list is not loaded and -1 when no header matches; either
                // way nothing scrolls. With items [header A, row, header B] and target B it is 2.
                val offset = when (val uiState = viewModel.uiState.value) {
                    is ScreenState.LoadedScreenState -> uiState.screenItems
                    else -> null
                }
                    ?.indexOfFirst {
                    it is AddressRow.AddressHeaderRow && it.variationAddress == listingsListViewEvent.locationAddress
                }
                if (offset != -1 && offset != null) {
                    coroutineScope.launch {
                        lazyListState.animateScrollToItem(offset)
                    }

                }
            }

            VariationsAction.LaunchListingCreationFlow -> {
                // This event does not open anything; it only asks the coordinator to close the
                // current screen.
                appCoordinator.closeCurrentScreen(activity)
            }

            is VariationsAction.ToastMessage -> {
                Toast.makeText(context, listingsListViewEvent.message, Toast.LENGTH_SHORT).show()
            }

            is VariationsAction.ContinueDraft -> {
                // draftId is converted to Long before it is passed on.
                appCoordinator.openListingPhotos(activity, listingsListViewEvent.draftId.toLong())
            }

            is VariationsAction.PromptDeactivateOrDelete -> {
              // Each bottom sheet gets its own tag string, so the sheets can be told apart.
              ConfirmationContent(listingsListViewEvent).showBottomSheet(activity, "deactivate_or_delete")
            }

            is VariationsAction.PromptDeleteConfirmation -> {
                DeleteListingsContent(listingsListViewEvent).showBottomSheet(activity, "confirm_delete")
            }

            is VariationsAction.PromptDeletionReason -> {
                DeleteListingContent(listingsListViewEvent).showBottomSheet(activity, "deletion_reason")
            }

            is VariationsAction.PromptDeactivationReason -> {
                DeactivateListingContent(listingsListViewEvent).showBottomSheet(activity, "deactivation_reason")
            }

            is VariationsAction.PromptShareSheet -> {
                // The event's message is passed as the third argument, with null in the second.
                appCoordinator.openMapDirections(activity, null, listingsListViewEvent.message)
            }

            is VariationsAction.SelectedPosition -> {
              appCoordinator.openListingById(
                    context,
                    listingsListViewEvent.position,
                )
            }

            VariationsAction.OpenReservationsTab -> {
              // The flag is set before the value is posted, so anything reacting to tabData
              // already sees selectionMade as true. setValue updates synchronously and is called
              // from the LiveData observer callback.
              tabCoordinator.selectionMade = true
              tabCoordinator.tabData.setValue(TabState.CalendarTab.INSTANCE)
            }

            is VariationsAction.EditVariations -> {
                // Both trailing arguments are passed as null.
                appCoordinator.launchCameraPicker(
                    context,
                    listingsListViewEvent.variations,
                    listingsListViewEvent.targetStatuses,
                    null,
                    null,
                )
            }

            is VariationsAction.SplitSingleListing -> {
                appCoordinator.openVariationEditor(
                    context,
                    listingsListViewEvent.variation,
                    listingsListViewEvent.targetStatuses,
                )
            }

            VariationsAction.JumpToTop -> {
                // Scrolls the subtab's list back to its first item.
                coroutineScope.launch { lazyListState.animateScrollToItem(0) }
            }
        }
    }
}
