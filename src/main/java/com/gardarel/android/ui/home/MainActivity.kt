/*
 * Hosts the app's home screen: it builds a bottom navigation bar from the home view model's tab
 * list, picks the starting tab, hands both to the navigator, and then observes several view models
 * for snackbars, dialogs, start-up prompts, a suspension banner and tab badge counts. The starting
 * tab comes first from the tab selector, then from the saved instance state, then from the first
 * screen in the list. Intent extras are handled once in onCreate and again in onNewIntent.
 * onResume refreshes the home view model's data and registers the Braze in-app message manager,
 * and onPause unregisters it, so in-app messages attach only while the activity is in the
 * foreground.
 */
package com.gardarel.android.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import com.gardarel.profile.hostqualityalert.HostQualityAlertsActivity
import com.gardarel.profile.suspension.d15n.D15nSuspensionWarningActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.ui.setupActionBarWithNavController
import app.account.AccountViewModel
import app.analytics.AnalyticsTracker
import app.analytics.Logger
import app.factory.RatingViewModel
import app.factory.ReviewPromptDialog
import app.home.FcmTokenListener
import app.home.HostReviewsViewModelFactory
import app.home.MainViewModelFactory
import app.home.NavHostCallbackSetup
import app.home.ScreenStateHandler
import app.home.TabSelectedHandler
import app.home.UpdateChecker
import app.home.ValueObserver
import base.BaseActivity
import com.gardarel.utils.toColorInt
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.gardarel.js.R
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.review.ReviewRepository
import app.home.ui.ListingSearchViewModel
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.navigation4.TabState
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences
import dagger.android.AndroidInjection
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import earnings.EarningsViewModel
import app.performance.tab.MainTabViewModel
import app.di.viewmodel.TopHostViewModel
import app.host.onboarding.HostOnboardingViewModel
import app.cards.InboxViewModel
import javax.inject.Inject
import listings.ListingsViewModel
import app.listings.TabbedViewModel
import reservations.ReservationsViewModel
import app.rental.ui.ReviewPromptsViewModel
import navigation.setupNavigator
import snackbar.showSnackbar

/**
 * Most view models come from the injected factory through viewModels, so each is created on first
 * access and kept in this activity's ViewModelStore across configuration changes. The tab screens
 * and the overlay receive the activity and can reach the same instances.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity() {
    @Inject lateinit var appCoordinator: Navigator
    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * Passed to each RatingViewModel built for the review prompt dialog.
     */
    @Inject lateinit var logger: Logger
    /**
     * Tagged with the source component "new" before the new-account flow starts.
     */
    @Inject lateinit var neighborLogger: Logger
    @Inject lateinit var sessionStore: UserPreferences
    @Inject lateinit var reviewRepository: ReviewRepository
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var remoteConfigStore: RemoteConfigRepository
    @Inject lateinit var placesClient: PlacesClient
    @Inject lateinit var hostViewModelFactory: ReviewPromptsViewModel.Factory
    @Inject lateinit var deepLinkHandler: Navigator
    @Inject lateinit var neighborPublicRepository: app.listings.ListingRepository
    @Inject lateinit var searchRepository: search.SearchRepository

    /**
     * To monitor the user's currently selected tab.
     */
    @Inject lateinit var tabCoordinator: TabSelector

    /**
     * Passed to setupNavigator with the tab list; nothing in this class sets its value.
     */
    val navHostController = MutableLiveData<NavHostController>()

    val homeViewModel by viewModels<HomeViewModel> { factory }
    /**
     * Supplies the start-up effects, the sticky suspension banner and the start-up data request.
     */
    val mainViewModel by viewModels<MainViewModel> { factory }

    /**
     * A custom factory is used because the search home's view model takes constructor arguments.
     * ViewModelProvider keeps one instance per activity store, so the factory runs only on the
     * first request and the result survives configuration changes.
     */
    val lazyCoordinatorViewModel = lazy {
        ViewModelProvider(this, MainViewModelFactory(this)).get(ListingSearchViewModel::class.java)
    }

    val accountViewModel by viewModels<AccountViewModel> { factory }
    val inboxViewModel by viewModels<InboxViewModel> { factory }
    /**
     * Both stripeViewModel and earningsViewModel ask the same store for EarningsViewModel under
     * its default key, so after the first access they resolve to one instance.
     */
    val stripeViewModel by viewModels<EarningsViewModel> { factory }

    /**
     * reviewsViewModel below asks the same store for ReviewPromptsViewModel, so whichever is read
     * first creates the instance and the other gets the stored one.
     */
    val lazyHostViewModel = lazy {
        ViewModelProvider(this, HostReviewsViewModelFactory(this)).get(ReviewPromptsViewModel::class.java)
    }

    val listingsViewModel by viewModels<ListingsViewModel> { factory }
    val listingsTabViewModel by viewModels<TabbedViewModel> { factory }
    val reservationsTabViewModel by viewModels<app.compose4.TabbedViewModel> { factory }
    val reservationsViewModel by viewModels<ReservationsViewModel> { factory }
    private val earningsViewModel by viewModels<EarningsViewModel> { factory }
    val homeTabViewModel by viewModels<MainTabViewModel> { factory }
    /**
     * Without by, this property holds the Lazy itself, and callers must read .value to get the
     * view model; the same applies to hostResourcesViewModel.
     */
    val profileViewModel = viewModels<TopHostViewModel> { factory }
    val hostResourcesViewModel = viewModels<HostOnboardingViewModel> { factory }
    val reviewsViewModel by lazy {
        ViewModelProvider(this, HostReviewsViewModelFactory(this)).get(ReviewPromptsViewModel::class.java)
    }

    /**
     * Set to the starting screen in onCreate before anything reads it. onBackPressed and
     * onSaveInstanceState rely on it naming the tab currently shown.
     */
    lateinit var currentScreen: HomeTabItem
    lateinit var binding: ActivityMainBinding
    lateinit var navView: BottomNavigationView
    /**
     * The LiveData returned by setupNavigator; each controller it emits is passed to
     * NavHostCallbackSetup.
     */
    private lateinit var navController: LiveData<NavHostController>

    /**
     * Each badge stays null when its tab is not in the screen list, so the count observers use
     * safe calls.
     */
    var accountTabBadge: BadgeDrawable? = null
    var homeTabBadge: BadgeDrawable? = null
    var inboxTabBadge: BadgeDrawable? = null
    var reservationsTabBadge: BadgeDrawable? = null
    var earningsTabBadge: BadgeDrawable? = null
    var listingsTabBadge: BadgeDrawable? = null
    var resourcesTabBadge: BadgeDrawable? = null

    /**
     * Back on the first tab closes the activity, and on any other tab it returns to the first. For
     * example, with tabs Performance, Inbox and Account and Inbox shown, back selects Performance,
     * and a second back finishes. An empty screen list would make first() throw.
     */
    override fun onBackPressed() {
        val firstScreen = homeViewModel.screens.first()
        if (currentScreen.tabId == firstScreen.tabId) {
            finish()
        } else {
            navView.selectedItemId = firstScreen.tabId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this call before super.onCreate so the splash theme is
        // handled before the content view is set.
        installSplashScreen()
        // Injection runs before super.onCreate, so the factory and the coordinators are set when
        // the state is restored and the starting screen is chosen.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val screens = homeViewModel.screens
        // Chosen before the menu is built, because setupNavigator takes the starting screen.
        val startScreen = getStartingScreen(savedInstanceState, screens)
        currentScreen = startScreen

        navView = findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        val menu = navView.menu
        // The menu is rebuilt from the screen list, with each item's id set to the tab's id and
        // its order set to its index. For example, a list of Performance, Inbox and Account adds
        // three items in orders 0, 1 and 2, so selectedItemId can later be set straight from a
        // tabId.
        menu.clear()

        homeViewModel.screens.forEachIndexed { index, screen ->
            menu.add(Menu.NONE, screen.tabId, index, screen.titleRes).setIcon(screen.iconRes)
        }

        // In a test environment, the bar and both toolbar views turn red so the build is easy to
        // tell apart.
        if (homeViewModel.isTestEnvironment) {
            navView.setBackgroundColor(ContextCompat.getColor(this, R.color.red_30_dynamic))
            binding.collapsibleToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.red_30_dynamic))
            binding.materialToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.red_30_dynamic))
        }

        val childFragmentManager = supportFragmentManager

        // The returned LiveData emits the controller for the navigation host; ScreenStateHandler
        // gets the activity so it can react to screen changes.
        navController = navView.setupNavigator(
            homeViewModel.screens,
            childFragmentManager,
            intent,
            currentScreen,
            navHostController,
            ScreenStateHandler(this)
        )

        setSupportActionBar(binding.materialToolbar)

        // A new callback setup runs for every controller emitted, not only the first.
        navController.observe(this) { controller ->
            NavHostCallbackSetup(this).invoke(controller)
        }

        val collapsibleToolbarLayout = binding.collapsibleToolbarLayout

        collapsibleToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.NeighborAppText_DisplaySMBold)
            setCollapsedTitleTextAppearance(R.style.NeighborAppText_TextMDBold)
            // toColorInt resolves the resource id to a color int, because these setters take a
            // color value, not a resource id.
            setExpandedTitleColor(R.color.black_dynamic.toColorInt(this@MainActivity))
            setCollapsedTitleTextColor(R.color.black_dynamic.toColorInt(this@MainActivity))
        }

        // Each message from the home view model becomes a snackbar.
        homeViewModel.messages.observe(this) { message ->
            showSnackbar(this, message = message)
        }

        // The review prompt shows as a dialog; its submission result goes back to the view model.
        homeViewModel.dialogState.observe(this) { state ->
            if (state is HomeViewModel.HomeDialogState.PromptReviewDialog) {
                // The dialog's view model is built by hand from the prompt data, and the listener
                // carried by the state receives the submission result.
                ReviewPromptDialog(
                    RatingViewModel(resources, state.data, reviewRepository, logger, state.reviewSubmissionResourceListener)
                ).show(supportFragmentManager, "reviewPrompt")
            }
        }

        // The server's start-up prompts come one at a time as the main view model's effects.
        mainViewModel.getScreenEffects().observe(this) { effect ->
            when (effect) {
                is MainViewModel.HomeEffect.GoogleMapsApplicationBottomSheet ->
                    GoogleMapsApplicationBottomSheet(effect.data).show(supportFragmentManager, "googleMapsApplication")
                is MainViewModel.HomeEffect.GenericSuspensionBottomSheet ->
                    GenericSuspensionBottomSheet(effect.data).show(supportFragmentManager, "genericSuspension")
                is MainViewModel.HomeEffect.DisintermediationSuspension ->
                    startActivity(Intent(this, D15nSuspensionWarningActivity::class.java))
                is MainViewModel.HomeEffect.PromptHostQualityAlert ->
                    startActivity(Intent(this, HostQualityAlertsActivity::class.java))
                else -> Unit
            }
        }
        // A suspended account's banner; a tap tells why.
        var suspensionBanner: Snackbar? = null
        // Each emission dismisses the current banner first. A value that is not
        // StickyBanner.Banner leaves suspensionBanner null, so no banner shows. A banner stays
        // until the next emission, because LENGTH_INDEFINITE never times out, and it is anchored
        // above the bottom bar.
        mainViewModel.stickyBanner.observe(this) { banner ->
            suspensionBanner?.dismiss()
            suspensionBanner = (banner as? StickyBanner.Banner)?.let {
                Snackbar.make(binding.root, R.string.account_suspended, Snackbar.LENGTH_INDEFINITE).setAnchorView(navView)
                    .setAction(R.string.learn_more) { _ -> it.onClick() }.apply { show() }
            }
        }
        // The request carries whether notifications are enabled and whether this launch came back
        // from connecting a Stripe account.
        mainViewModel.makeStartupDataRequest(
            NotificationManagerCompat.from(this).areNotificationsEnabled(),
            intent.getBooleanExtra("connectStripe", false),
        )

        updateTokenState()

        // Badges start hidden and follow the counts of the tab's view model.
        if (homeViewModel.screens.contains(HomeTabItem.AccountTab.instance)) {
            // Each badge is created hidden and then follows its count. For example, a count of 3
            // shows 3, and a count of 0 hides the badge again.
            accountTabBadge = navView.getOrCreateBadge(HomeTabItem.AccountTab.instance.tabId).apply { isVisible = false }
            homeViewModel.accountBadgeCount.observe(this) { count ->
                accountTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(HomeTabItem.PerformanceTab.instance)) {
            homeTabBadge = navView.getOrCreateBadge(HomeTabItem.PerformanceTab.instance.tabId).apply { isVisible = false }
            homeTabViewModel.badgeCount.observe(this) { count ->
                homeTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(HomeTabItem.InboxTab.instance)) {
            inboxTabBadge = navView.getOrCreateBadge(HomeTabItem.InboxTab.instance.tabId).apply { isVisible = false }
            inboxViewModel.unreadCount.observe(this) { count ->
                inboxTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(HomeTabItem.ReservationsTab.instance)) {
            reservationsTabBadge = navView.getOrCreateBadge(HomeTabItem.ReservationsTab.instance.tabId).apply { isVisible = false }
            reservationsViewModel.badgeCount.observe(this) { count ->
                reservationsTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(HomeTabItem.PerformanceTab.instance)) {
            earningsTabBadge = navView.getOrCreateBadge(HomeTabItem.PerformanceTab.instance.tabId).apply { isVisible = false }
            earningsViewModel.badgeCount.observe(this) { count ->
                earningsTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(HomeTabItem.ListingsTab.instance)) {
            listingsTabBadge = navView.getOrCreateBadge(HomeTabItem.ListingsTab.instance.tabId).apply { isVisible = false }
            listingsViewModel.badgeCount.observe(this) { count ->
                listingsTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(HomeTabItem.RentalsTab.instance)) {
            resourcesTabBadge = navView.getOrCreateBadge(HomeTabItem.RentalsTab.instance.tabId).apply { isVisible = false }
            homeViewModel.resourcesBadgeCount.observe(this) { count ->
                resourcesTabBadge?.showCount(count)
            }
        }

        // A tab requested by the review prompts view model is forwarded to the tab selector; a
        // null value is ignored.
        lazyHostViewModel.value.requestedTab.observe(this) { destination ->
            destination?.let { tabCoordinator.selectTab(it) }
        }

        // Each selection moves the bar to the tab that holds it, and a filter to its subtab.
        tabCoordinator.selectedTab.observe(this) { tab ->
            tab?.let(TabSelectedHandler(this))
        }

        // Only a freshly created account whose role is Host starts the new-account flow. A role
        // that is still null skips it.
        if (intent.getBooleanExtra("newAccountCreated", false) &&
            homeViewModel.userRole.value == UserRole.Host
        ) {
            neighborLogger.setSourceComponent("new")
            appCoordinator.startNewAccountFlow(this)
        }

        // Runs after every observer is registered, so a tab selected by the Stripe branch reaches
        // the selected-tab observer.
        handleIntent(intent)

        // Check the Play Store for an app update.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // Only success is handled; if the update info fails, no update check runs.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            UpdateChecker(appUpdateManager, this).invoke(appUpdateInfo)
        }

        // The Compose overlay is drawn over the view-based layout and receives the activity.
        binding.composeView.setContent {
            MainActivityOverlay(this)
        }
    }

    /**
     * The activity's own intent is not replaced here, so only handleIntent sees the new extras,
     * while intent still returns the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Resources, the user and the unread counts reload on every return to the foreground, not
        // just at creation.
        homeViewModel.apply {
            refreshResources()
            refreshUser()
            refreshUnreadCounts()
        }
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the tab id is saved; getStartingScreen maps it back to a screen on recreation.
        outState.putInt(QS_SELECTED_ITEM_ID, currentScreen.tabId)
        super.onSaveInstanceState(outState)
    }

    private fun handleIntent(intent: Intent) {
        // Handle email confirmation intent
        if (intent.hasExtra("emailConfirmationMessage")) {
            // A blank or empty message shows nothing; otherwise it stays on screen for 5000 ms.
            if (!intent.getStringExtra("emailConfirmationMessage").isNullOrBlank()) {
                showSnackbar(this, message = intent.getStringExtra("emailConfirmationMessage") ?: "", duration = 5000L)
            }
        }

        // A Stripe return switches to the all-listings filter and then finishes the connection. A
        // missing code or state is sent as an empty string.
        if (intent.getBooleanExtra("connectStripe", false)) {
            tabCoordinator.selectTab(TabState.TabFilter.ChoiceFilter.AllListingsFilter.INSTANCE)

            stripeViewModel.connectStripeAccount(
                code = intent.getStringExtra("stripeConnectCode") ?: "",
                state = intent.getStringExtra("stripeConnectState") ?: ""
            )
        }
    }

    /**
     * A count of zero or less hides the badge, and any positive count shows it with that number.
     */
    private fun BadgeDrawable.showCount(count: Int) {
        isVisible = count > 0
        number = count
    }

    /**
     * Updates the FCM token.
     */
    private fun updateTokenState() {
        // The token is registered only on success. A failed fetch is logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
    }

    /**
     * The tab selector's choice wins, then the saved tab, then the first screen. For example, if
     * the selector holds a tab missing from screens and the saved id matches Inbox, Inbox is
     * returned. With no saved state, or with getInt's default of 0 and no tab whose id is 0, the
     * first screen is used.
     */
    private fun getStartingScreen(savedInstanceState: Bundle?, screens: List<HomeTabItem>): HomeTabItem {
        val coordinatorBottomNavScreen =
            if (tabCoordinator.selectedTab.isInitialized) {
                // The coordinator's tab is read only once one was selected.
                tabCoordinator.selectedTab.value?.toHomeSection()
            } else {
                null
            }

        // The saved id is matched only against the given screens, so a tab removed from the list
        // since the state was saved is not restored.
        val savedBottomNav = screens.find {
            savedInstanceState != null && it.tabId == savedInstanceState.getInt(QS_SELECTED_ITEM_ID)
        }

        val mainBottomNav = screens.first()

        return if (coordinatorBottomNavScreen != null && screens.contains(coordinatorBottomNavScreen)) {
            coordinatorBottomNavScreen
        } else if (savedBottomNav != null && screens.contains(savedBottomNav)) {
            savedBottomNav
        } else {
            mainBottomNav
        }
    }

    /**
     * Groups one Compose LazyListState for each list screen, so every list's scroll position can
     * be held and passed around as a single value.
     */
    data class MainScreenLazyListStates(
        val topHostLazyListState: LazyListState,
        val earningsLazyListState: LazyListState,
        val inboxTabLazyListState: LazyListState,
        val hostPublishedListingMgmtLazyListState: LazyListState,
        val hostUnpublishedListingMgmtLazyListState: LazyListState,
        val hostPendingReservationPageLazyListState: LazyListState,
        val hostCurrentReservationPageLazyListState: LazyListState,
        val hostHistoricalReservationPageLazyListState: LazyListState,
        val hostResourcesPageLazyListState: LazyListState,
        val hostAccountPageLazyListState: LazyListState,
        val reviewsPageLazyListState: LazyListState
    )

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the current tab id and
         * getStartingScreen reads it back.
         */
        private const val QS_SELECTED_ITEM_ID = "selectedItemId"
    }
}
