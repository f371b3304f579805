package com.gardarel.android.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.ui.setupActionBarWithNavController
import app.account.AccountViewModel
import analytics.AnalyticsTracker
import base.BaseActivity
import colors.resolveColor
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.gardarel.js.R
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.review.ReviewRepository
import coordination.CoordinatorViewModel
import coordinator.AppCoordinator
import coordinator.TabCoordinator
import coordinator.TabDestination
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import deeplink.DeepLinkHandler
import earnings.EarningsViewModel
import host.HostViewModel
import hometab.HomeTabViewModel
import app.cards.InboxViewModel
import javax.inject.Inject
import listings.ListingsViewModel
import logging.NeighborLogger
import navigation.setupNavigator
import remoteconfig.RemoteConfigStore
import reservations.ReservationsViewModel
import reviews.ReviewsViewModel
import session.SessionStore
import snackbar.showSnackbar
import stripe.StripeConnectViewModel

@AndroidEntryPoint
class MainActivity : BaseActivity() {
    @Inject lateinit var appCoordinator: AppCoordinator
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var logger: NeighborLogger
    @Inject lateinit var neighborLogger: NeighborLogger
    @Inject lateinit var sessionStore: SessionStore
    @Inject lateinit var reviewRepository: ReviewRepository
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var remoteConfigStore: RemoteConfigStore
    @Inject lateinit var placesClient: PlacesClient
    @Inject lateinit var hostViewModelFactory: HostViewModel.Factory
    @Inject lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * To monitor the user's currently selected tab.
     */
    @Inject lateinit var tabCoordinator: TabCoordinator

    private val navHostController = MutableLiveData<NavHostController>()

    private val homeViewModel by viewModels<HomeViewModel> { factory }

    /**
     * A custom factory is used because CoordinatorViewModel takes constructor arguments.
     * ViewModelProvider keeps one instance per activity store, so the factory runs only on the
     * first request and the result survives configuration changes.
     */
    private val lazyCoordinatorViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CoordinatorViewModel(reviewRepository, placesClient) as T
        }).get(CoordinatorViewModel::class.java)
    }

    private val accountViewModel by viewModels<AccountViewModel> { factory }
    private val inboxViewModel by viewModels<InboxViewModel> { factory }
    private val stripeViewModel by viewModels<StripeConnectViewModel> { factory }

    /**
     * Same pattern as the coordinator view model, with construction delegated to the injected
     * assisted factory.
     */
    private val lazyHostViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                hostViewModelFactory.create() as T
        }).get(HostViewModel::class.java)
    }

    private val listingsViewModel by viewModels<ListingsViewModel> { factory }
    private val reservationsViewModel by viewModels<ReservationsViewModel> { factory }
    private val earningsViewModel by viewModels<EarningsViewModel> { factory }
    private val homeTabViewModel by viewModels<HomeTabViewModel> { factory }
    private val reviewsViewModel by viewModels<ReviewsViewModel> { factory }

    private lateinit var currentScreen: MainScreen
    private lateinit var binding: ActivityMainBinding
    private lateinit var navView: BottomNavigationView
    private lateinit var navController: LiveData<NavHostController>

    private var accountTabBadge: BadgeDrawable? = null
    private var homeTabBadge: BadgeDrawable? = null
    private var inboxTabBadge: BadgeDrawable? = null
    private var reservationsTabBadge: BadgeDrawable? = null
    private var earningsTabBadge: BadgeDrawable? = null
    private var listingsTabBadge: BadgeDrawable? = null
    private var resourcesTabBadge: BadgeDrawable? = null

    override fun onBackPressed() {
        // Back from any tab other than the first returns to the first tab. Only back from the
        // first tab finishes the activity.
        val firstScreen = homeViewModel.screens.first()
        if (currentScreen.id == firstScreen.id) {
            finish()
        } else {
            navView.selectedItemId = firstScreen.id
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate and setContentView.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val screens = homeViewModel.screens
        val startScreen = getStartingScreen(savedInstanceState, screens)
        currentScreen = startScreen

        navView = findViewById(R.id.bottomNavView)
        val menu = navView.menu
        // Removes any items already in the menu, so the bar holds exactly the view model's
        // screens, ordered by their list index.
        menu.clear()

        homeViewModel.screens.forEachIndexed { index, screen ->
            menu.add(Menu.NONE, screen.id, index, screen.title).setIcon(screen.icon)
        }

        // Test environments get red bars and toolbar so they can't be mistaken for production.
        if (homeViewModel.isTestEnvironment) {
            navView.setBackgroundColor(ContextCompat.getColor(this, R.color.red_30_dynamic))
            binding.collapsibleToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.red_30_dynamic))
            binding.materialToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.red_30_dynamic))
        }

        val childFragmentManager = supportFragmentManager

        navController = navView.setupNavigator(
            homeViewModel.screens,
            childFragmentManager,
            intent,
            currentScreen,
            navHostController
        ) { screen ->
            currentScreen = screen
        }

        setSupportActionBar(binding.materialToolbar)

        // The action bar is re-bound each time a new controller is emitted.
        navController.observe(this) { controller ->
            setupActionBarWithNavController(controller)
        }

        val collapsibleToolbarLayout = binding.collapsibleToolbarLayout

        collapsibleToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.NeighborAppText_DisplaySMBold)
            setCollapsedTitleTextAppearance(R.style.NeighborAppText_TextMDBold)
            setExpandedTitleColor(resolveColor(this@MainActivity, R.color.black_dynamic))
            setCollapsedTitleTextColor(resolveColor(this@MainActivity, R.color.black_dynamic))
        }

        homeViewModel.messages.observe(this) { message ->
            showSnackbar(this, message = message)
        }

        updateTokenState()

        // Badges start hidden and follow the counts of the tab's view model.
        if (homeViewModel.screens.contains(MainScreen.Account)) {
            accountTabBadge = navView.getOrCreateBadge(MainScreen.Account.id).apply { isVisible = false }
            homeViewModel.accountBadgeCount.observe(this) { count ->
                accountTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(MainScreen.Home)) {
            homeTabBadge = navView.getOrCreateBadge(MainScreen.Home.id).apply { isVisible = false }
            homeTabViewModel.badgeCount.observe(this) { count ->
                homeTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(MainScreen.Inbox)) {
            inboxTabBadge = navView.getOrCreateBadge(MainScreen.Inbox.id).apply { isVisible = false }
            inboxViewModel.unreadCount.observe(this) { count ->
                inboxTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(MainScreen.Reservations)) {
            reservationsTabBadge = navView.getOrCreateBadge(MainScreen.Reservations.id).apply { isVisible = false }
            reservationsViewModel.badgeCount.observe(this) { count ->
                reservationsTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(MainScreen.Earnings)) {
            earningsTabBadge = navView.getOrCreateBadge(MainScreen.Earnings.id).apply { isVisible = false }
            earningsViewModel.badgeCount.observe(this) { count ->
                earningsTabBadge?.showCount(count)
            }
        }

        if (homeViewModel.screens.contains(MainScreen.Listings)) {
            listingsTabBadge = navView.getOrCreateBadge(MainScreen.Listings.id).apply { isVisible = false }
            listingsViewModel.badgeCount.observe(this) { count ->
                listingsTabBadge?.showCount(count)
            }
        }

        // Unlike the other badges, this one is created without checking whether Resources is among
        // the screens.
        resourcesTabBadge = navView.getOrCreateBadge(MainScreen.Resources.id).apply { isVisible = false }
        homeViewModel.resourcesBadgeCount.observe(this) { count ->
            resourcesTabBadge?.showCount(count)
        }

        // Null requests are ignored. Other requests are routed through the tab coordinator rather
        // than set on the bar directly.
        lazyHostViewModel.requestedTab.observe(this) { destination ->
            destination?.let { tabCoordinator.selectTab(it) }
        }

        // Tabs that don't map to a MainScreen leave the bar's selection unchanged.
        tabCoordinator.currentTab.observe(this) { tab ->
            tab?.toMainScreen()?.let { navView.selectedItemId = it.id }
        }

        // userRole is read once, synchronously. If the role isn't Host at this moment, the
        // new-account flow doesn't start for this launch.
        if (intent.getBooleanExtra("newAccountCreated", false) &&
            homeViewModel.userRole.value == UserRole.Host
        ) {
            neighborLogger.logAccountCreated("new")
            appCoordinator.startNewAccountFlow(this)
        }

        // Extras are handled both here, on first launch, and in onNewIntent, when the running
        // activity receives a new intent.
        handleIntent(intent)

        // Check the Play Store for an app update.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only immediate updates are started. An update that allows only the flexible type is not
        // offered here.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
        }

        binding.composeView.setContent {
            MainActivityOverlay(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with registration in onResume, so in-app messages are bound to this activity only
        // while it is in the foreground.
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Resources, user and unread counts are refreshed on every return to the foreground, not
        // only on creation.
        homeViewModel.apply {
            refreshResources()
            refreshUser()
            refreshUnreadCounts()
        }
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the visible tab so getStartingScreen can restore it after recreation.
        outState.putInt(QS_SELECTED_ITEM_ID, currentScreen.id)
        super.onSaveInstanceState(outState)
    }

    private fun handleIntent(intent: Intent) {
        // Handle email confirmation intent
        if (intent.hasExtra("emailConfirmationMessage")) {
            // A missing or blank message shows no snackbar. Otherwise it stays for 5000 ms.
            if (!intent.getStringExtra("emailConfirmationMessage").isNullOrBlank()) {
                showSnackbar(this, message = intent.getStringExtra("emailConfirmationMessage") ?: "", duration = 5000L)
            }
        }

        if (intent.getBooleanExtra("connectStripe", false)) {
            // Switches to the payouts tab before starting the Stripe connection. Missing code or
            // state extras are passed as empty strings.
            tabCoordinator.selectTab(TabDestination.Account.Payments.Payouts)

            stripeViewModel.connectStripeAccount(
                code = intent.getStringExtra("stripeConnectCode") ?: "",
                state = intent.getStringExtra("stripeConnectState") ?: ""
            )
        }
    }

    /**
     * A count of zero or less hides the badge, but the number is still stored.
     */
    private fun BadgeDrawable.showCount(count: Int) {
        isVisible = count > 0
        number = count
    }

    /**
     * Updates the FCM token.
     */
    private fun updateTokenState() {
        homeViewModel.run {
            // The token is stored only on success. A failed fetch leaves the view model's token
            // untouched.
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    setFcmToken(it.result)
                }
            }
        }
    }

    /**
     * Requires a non-empty screens list, since the fallback calls first(), which throws on an
     * empty list.
     */
    private fun getStartingScreen(savedInstanceState: Bundle?, screens: List<MainScreen>): MainScreen {
        val coordinatorBottomNavScreen =
            if (tabCoordinator.isInitialized) {
                // The coordinator's tab is read only once it reports being initialized. A tab with
                // no MainScreen mapping gives null.
                tabCoordinator.currentTab.value?.toMainScreen()
            } else {
                null
            }

        val savedBottomNav = screens.find {
            // With no saved state nothing matches. If the key is absent, getInt returns 0, so only
            // a screen whose id is 0 could match.
            savedInstanceState != null && it.id == savedInstanceState.getInt(QS_SELECTED_ITEM_ID)
        }

        val mainBottomNav = screens.first()

        // Start screen precedence: the coordinator's current tab, then the tab saved in the
        // instance state, then the first screen. A candidate is used only if it is one of the
        // screens shown in the bottom bar.
        return if (coordinatorBottomNavScreen != null && screens.contains(coordinatorBottomNavScreen)) {
            coordinatorBottomNavScreen
        } else if (savedBottomNav != null && screens.contains(savedBottomNav)) {
            savedBottomNav
        } else {
            mainBottomNav
        }
    }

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
         * Bundle key for the selected tab id, written in onSaveInstanceState and read in
         * getStartingScreen.
         */
        private const val QS_SELECTED_ITEM_ID = "selectedItemId"
    }
}
