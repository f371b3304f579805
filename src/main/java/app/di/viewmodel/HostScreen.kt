/*
 * Renders the top host dashboard as a pull-to-refresh list and turns view model events into
 * navigation. TopHostPage observes screenState and passes each non-null state to renderScreen.
 * renderScreen lays out one lazy item per screen item between two spacers and picks a card
 * composable for each item kind. Navigation events come through the events LiveData, which is
 * observed inside a DisposableEffect keyed on the lifecycle owner.
 */
package app.di.viewmodel

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Observer
import app.assessment.drawApprovalRate
import app.assessment.drawItemCard
import app.assessment.drawStatusItem
import app.assessment.ErrorScreen
import app.assessment.HostProfileContent
import app.assessment.showQualityCard
import app.assessment.showItemRow
import app.assessment.RatingCard
import app.assessment.ReferralCard
import app.assessment.ReservationsCard
import app.assessment.ResponsivenessCard
import app.assessment.showPlaceholderRow
import app.assessment.TopHostBanner
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.material.MaterialTheme
import app.navigation4.Navigator
import app.navigation4.TabState
import app.navigation4.TabState.TabFilter.ChoiceFilter
import app.navigation4.TabSelector
import app.analytics.Logger
import io.TopHostScreen

/**
 * Holds no state of its own: the refreshing flag and the refresh callback come from screenState,
 * and the scroll position comes from the caller's lazyListState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderScreen(
  screenState: TopHostViewModel.ScreenState,
  lazyListState: LazyListState,
) {
  // A completed pull calls onRefreshRequested, and the indicator follows isRefreshing as it
  // changes from one state to the next.
  val pullRefreshState = rememberPullRefreshState(screenState.isRefreshing, screenState.onRefreshRequested)
  // pullRefresh reads the nested over-scroll of the LazyColumn inside it, so dragging past the top
  // of the list drives the indicator.
  Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
    LazyColumn(
      modifier = Modifier
        .background(MaterialTheme.colors.background)
        .padding(horizontal = 16.dp),
      state = lazyListState,
    ) {
      // This leading spacer shifts lazy indexes by one: screen item i sits at index i + 1, so
      // three screen items give five entries, with the bottom spacer at index 4.
      item(content = SpacerItems.topSpacer)
      for (dashboardItem in screenState.items) {
        item {
          when (dashboardItem) {
            is TopHostViewModel.ScreenItem.BannerItem -> TopHostBanner(dashboardItem)
            TopHostViewModel.ScreenItem.PlaceholderHeader -> HostProfileContent()
            is TopHostViewModel.ScreenItem.RatingCardItem -> RatingCard(dashboardItem)
            is TopHostViewModel.ScreenItem.ResponsivenessCardItem -> ResponsivenessCard(dashboardItem)
            is TopHostViewModel.ScreenItem.ReservationsCardItem -> ReservationsCard(dashboardItem)
            is TopHostViewModel.ScreenItem.LoadingCard -> showPlaceholderRow()
            // Any kind without a branch draws nothing.
            is TopHostViewModel.ScreenItem.ErrorCard -> ErrorScreen(dashboardItem)
            is TopHostViewModel.ScreenItem.ListingQualityCardItem -> showQualityCard(dashboardItem)
            is TopHostViewModel.ScreenItem.ReferralsCardItem -> ReferralCard(dashboardItem)
            is TopHostViewModel.ScreenItem.ApprovalRateCardItem -> drawApprovalRate(dashboardItem)
            is TopHostViewModel.ScreenItem.AdvantageSingleItem -> drawStatusItem(dashboardItem)
            is TopHostViewModel.ScreenItem.Header -> showItemRow(dashboardItem)
            is TopHostViewModel.ScreenItem.AdvantagesHeader -> drawItemCard(dashboardItem)
            else -> {}
          }
        }
      }
      item(content = SpacerItems.bottomSpacer)
    }
    // Declared after the list inside the Box, so it draws above the cards at the top centre.
    PullRefreshIndicator(
      screenState.isRefreshing,
      pullRefreshState,
      Modifier.align(Alignment.TopCenter),
    )
  }
}

@Composable
fun TopHostPage(
  viewModel: TopHostViewModel,
  appCoordinator: Navigator,
  logger: Logger,
  tabCoordinator: TabSelector,
  lazyListState: LazyListState,
) {
  val state = viewModel.screenState.observeAsState()
  // Enabled by default, so while the page is composed, back presses are consumed here instead of
  // leaving the screen; each one logs the screen view and reloads without refresh.
  BackHandler {
    logger.trackScreen(TopHostScreen.instance)
    viewModel.loadDashboard(refresh = false)
  }
  val owner = LocalLifecycleOwner.current
  val context = LocalContext.current
  // The page must be hosted in a ComponentActivity; the cast throws if the activity is null or of
  // another type.
  val activity: ComponentActivity = LocalActivity.current as ComponentActivity

  // Keyed on owner: when the lifecycle owner changes, Compose disposes the returned binding and
  // runs this block again.
  DisposableEffect(owner) {
    viewModel.events.observe(
      owner,
      Observer {
        when (it) {
          TopHostViewModel.TopHostEvent.OpenFaqs -> tabCoordinator.selectTab(null)
          TopHostViewModel.TopHostEvent.OpenTopHostInfo -> tabCoordinator.selectTab(TabState.ProfileTab.INSTANCE)
          is TopHostViewModel.TopHostEvent.LaunchCustomChromeTab ->
            Navigator.AppCoordinatorHelpers.openWebPageWithDefaults(appCoordinator, context, it.url)
          TopHostViewModel.TopHostEvent.OpenReservations ->
            appCoordinator.openTermsPage(activity, false)
          TopHostViewModel.TopHostEvent.OpenReferrals -> appCoordinator.openHostOnboarding(activity)
          TopHostViewModel.TopHostEvent.OpenHelpCenter -> appCoordinator.openSupport(context)
          TopHostViewModel.TopHostEvent.OpenListings ->
            appCoordinator.openPaymentSettings(context, false, false)
          TopHostViewModel.TopHostEvent.OpenLearnMore -> tabCoordinator.selectChoiceFilter(ChoiceFilter.ArchivedFilter.INSTANCE)
          TopHostViewModel.TopHostEvent.OpenReviews -> appCoordinator.closeCurrentScreen(activity)
        }
      },
    )
    // As the block's last expression, this is the result Compose disposes when owner changes or
    // the page leaves composition.
    ObserverBinding(viewModel, owner)
  }

  // Nothing is drawn until screenState has emitted a non-null value.
  state.value?.let { renderScreen(it, lazyListState) }
}
