/*
 * Hosts the bottom navigation bar and a container that switches between one navigation graph per
 * tab. onCreate builds the menu from the presenter's tab list, then sets up navigation, which
 * produces the LiveData<NavController> that the title and FAB code observe, so that step must come
 * before them. Tab switches requested elsewhere arrive through TabCoordinator and are turned into
 * menu selections using the item ids recorded while building the menu. An intent carrying a
 * non-blank confirmation message shows a success alert, both at creation and on a new intent, and
 * a new-account flag may open listing creation.
 */
package com.gardarel.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.gardarel.android.R
import com.gardarel.android.databinding.ActivityMainBinding
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appcoordination.MainScreenTab
import com.gardarel.appcoordination.TabCoordinator
import com.gardarel.listings.tab.FabActivity
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.AppConfig
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.utils.toColorInt
import com.gardarel.utils.navigation.setupWithNavController
import com.gardarel.utils.ui.showSuccessAlerter

import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

private const val SELECTED_ITEM_ID = "selectedItemId"
/**
 * Boolean extra read in launchLCFIfNeeded; when it is absent the value is false.
 */
const val EXTRA_IS_NEW_ACCOUNT = "newAccountCreated"
/**
 * String extra that prepareIntentForEmailVerification writes and showSuccessBannerIfNeeded reads,
 * both through the literal key of the same text.
 */
const val EXTRA_EMAIL_CONFIRMATION_MESSAGE = "emailConfirmationMessage"

/***
 *
 * MainActivity houses the bottom nav and the viewContainer for switching between navGraphs
 *
 * */
class MainActivity : DaggerAppCompatActivity(), FabActivity {

    companion object {
        /**
         * Builds an intent for [MainActivity].
         *
         * A non-blank success message is passed along and shown in a success alert.
         *
         * @param context exiting component
         * @param successMessage passed into intent for Alerter
         */
        fun prepareIntentForEmailVerification(
            context: Context,
            successMessage: String?,
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // The extra is added only for non-blank text, so null, "" and "   " all give an
                // intent without it.
                successMessage.takeIf { !it.isNullOrBlank() }
                    ?.let { this.putExtra("emailConfirmationMessage", it) }
            }
        }
    }

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var urlHelper: NeighborURLHelper

    @Inject
    lateinit var neighborLogger: NeighborLogger

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var tabCoordinator: TabCoordinator


    /**
     * The injected factory is needed on first access, which happens in onCreate after
     * AndroidInjection.inject has run.
     */
    private val presenter by viewModels<MainPresenter> { factory }
    private lateinit var binding: ActivityMainBinding

    private lateinit var navView: BottomNavigationView
    /**
     * Assigned once in setUpNav during onCreate; the observers in setUpTitle and onResume read it,
     * so they must run after that call.
     */
    private lateinit var navController: LiveData<NavController>
    private lateinit var profileTabBadge: BadgeDrawable

    // Maps each tab to its bottom nav menu item id
    private val tabToMenuItemId = mutableMapOf<MainScreenTab, Int>()

    /**
     * Navigation resource for each tab; setUpNav keeps the presenter's tab order and drops any tab
     * missing here through mapNotNull.
     */
    private val tabToGraphId = mapOf(
        MainScreenTab.InboxTab to R.navigation.chat_tab_nav_graph,
        MainScreenTab.ListingsTab to R.navigation.listing_nav_graph,
        MainScreenTab.ProfileTab to R.navigation.profile_nav_graph,
        MainScreenTab.EarningsTab to R.navigation.earnings_tab_nav_graph,
        MainScreenTab.SearchTab to R.navigation.search_tab_nav_graph,
        MainScreenTab.RentalsTab to R.navigation.rentals_tab_nav_graph,
        MainScreenTab.HostDashboard to R.navigation.host_dashboard_tab
    )

    override fun onSaveInstanceState(outState: Bundle) {
        //keep track of selected itemId to change tabs between rotation
        navController.value?.graph?.id?.let { id ->
            outState.putInt("selectedItemId", id)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields and the presenter factory
        // are ready for every step below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        navView = findViewById<BottomNavigationView>(R.id.bottomNavView)!!

        val menu = navView.menu

        // Must come before setUpNav and observeTabCoordinator, because it creates the menu items
        // and fills tabToMenuItemId.
        setupTabs(menu)

        // Gives null on a first launch; after rotation it gives the saved id, or 0 when the saved
        // state lacks the key, since Bundle.getInt defaults to 0.
        setUpNav(savedInstanceState?.getInt("selectedItemId"))

        setUpTitle()

        checkForUpdatedToken()

        setupProfileTabBadge()

        observeTabCoordinator()

        launchLCFIfNeeded()

        showSuccessBannerIfNeeded(intent)
    }

    private fun launchLCFIfNeeded() {
        // The presenter makes the final decision from the new-account flag.
        val shouldAutoLaunchLCF =
            presenter.shouldLaunchAutoLCF(intent.getBooleanExtra("newAccountCreated", false))
        if (shouldAutoLaunchLCF) {
            //Set logging component so that we know where the listing was started
            neighborLogger.setSourceComponent("new")
            appCoordinator.launchFreshCreateListingFlow(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the banner is checked for a new intent; the LCF launch and setUpNav used the intent
        // the activity was created with.
        showSuccessBannerIfNeeded(intent)
    }

    override fun onResume() {
        super.onResume()
        navController.observe(this) {
            // The FAB shows only while the current destination is listingsFragment; this value is
            // recomputed each time the LiveData emits a controller.
            binding.listingFab.isVisible = it.currentDestination?.id == R.id.listingsFragment
        }
    }

    private fun showSuccessBannerIfNeeded(it: Intent) {
        // Both checks must pass, so a missing, null or blank message shows nothing.
        if (it.hasExtra("emailConfirmationMessage") &&
            it.getStringExtra("emailConfirmationMessage")?.isNotBlank() == true
        ) {
            // The alert stays for 5000 ms, that is five seconds.
            showSuccessAlerter(it.getStringExtra("emailConfirmationMessage") ?: "", duration = 5000L)
        }
    }

    private fun observeTabCoordinator() {
        tabCoordinator.tabToNavigateTo.observe(this) {
            // LiveData hands its last value to a new observer, so the pending flag keeps an
            // already handled request from switching tabs again; completion is reported even when
            // the tab has no menu item.
            if (tabCoordinator.hasPendingNavigation) {
                tabToMenuItemId[it]?.let {
                    navView.selectedItemId = it
                }
                tabCoordinator.requestedNavigationCompleted()
            }
        }
    }

    private fun setupTabs(menu: Menu) {
        // Clearing first means only the presenter's tabs appear, and idx as the order argument
        // keeps them in list order.
        menu.clear()
        presenter.getTabList().forEachIndexed { idx, tab ->
            when (tab) {
                is MainScreenTab.InboxTab -> {
                    menu.add(
                        Menu.NONE,
                        R.id.chat_tab_nav_graph,
                        idx,
                        R.string.messages,
                    ).apply {
                        setIcon(R.drawable.ic_messages_filled)
                    }
                }
                MainScreenTab.ListingsTab -> {
                    menu.add(
                        Menu.NONE,
                        R.id.listing_nav_graph,
                        idx,
                        R.string.title_listings
                    ).apply {
                        setIcon(R.drawable.ic_home_filled)
                    }
                }
                MainScreenTab.SearchTab -> menu.add(
                    Menu.NONE,
                    R.id.search_tab_nav_graph,
                    idx,
                    R.string.search
                ).apply {
                    setIcon(R.drawable.ic_magnifying_glass_bold)
                }
                MainScreenTab.RentalsTab -> menu.add(
                    Menu.NONE,
                    R.id.rentals_tab_nav_graph,
                    idx,
                    R.string.rentals
                ).apply {
                    setIcon(R.drawable.ic_home_filled)
                }
                MainScreenTab.ProfileTab -> menu.add(
                    Menu.NONE,
                    R.id.profile_nav_graph,
                    idx,
                    R.string.title_profile
                ).apply {
                    setIcon(R.drawable.ic_person_circle_filled)
                }
                MainScreenTab.EarningsTab -> menu.add(
                    Menu.NONE,
                    R.id.earnings_nav_graph,
                    idx,
                    R.string.title_earnings
                ).apply {
                    setIcon(R.drawable.ic_dollar_sign_square_filled)
                }
                MainScreenTab.HostDashboard -> menu.add(
                    Menu.NONE,
                    R.id.host_dashboard_nav_graph,
                    idx,
                    R.string.title_dashboard
                ).apply {
                    setIcon(R.drawable.ic_dashboard)
                }
            }.let {
                // Each branch yields the MenuItem from menu.add, because apply returns its
                // receiver, so its id is recorded under the tab.
                tabToMenuItemId[tab] = it.itemId
            }
        }
    }

    private fun setupProfileTabBadge() {
        profileTabBadge = navView.getOrCreateBadge(R.id.profile_nav_graph)
        // The badge starts hidden and is shown only when the presenter emits true; both false and
        // null hide it.
        profileTabBadge.isVisible = false
        presenter.showBadgeOnUserTab.observe(this) {
            profileTabBadge.isVisible = it == true
        }
    }

    private fun checkForUpdatedToken() {
        // The token arrives asynchronously; on failure any exception is logged and the presenter
        // is not called.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                task.exception?.let { neighborLogger.logError(it) }
                return@addOnCompleteListener
            }

            presenter.onTokenReceived(task.result)
        }
    }

    private fun setUpTitle() {
        // Set title text to the launched fragment label or app name
        setSupportActionBar(binding.materialToolbar)
        // Every emitted controller rebinds the action bar and sets the title to the destination
        // label, or to the app name when there is no destination or no label.
        navController.observe(this) {
            NavigationUI.setupActionBarWithNavController(this, it)
            binding.collapsibleToolbarLayout.title = it.currentDestination?.label ?: getString(R.string.app_name)

            // Title appearance and colors
            binding.collapsibleToolbarLayout.setExpandedTitleTextAppearance(R.style.NeighborAppText_H3)
            binding.collapsibleToolbarLayout.setCollapsedTitleTextAppearance(R.style.NeighborAppText_Subhead2)
            binding.collapsibleToolbarLayout.setExpandedTitleColor(R.color.black_dynamic.toColorInt(this))
            binding.collapsibleToolbarLayout.setCollapsedTitleTextColor(R.color.black_dynamic.toColorInt(this))
        }
    }


    private fun setUpNav(selectedItemId: Int?) {
        // Set up Jetpack Navigation by setting up navView navigation with given navGraphs
        navController = navView.setupWithNavController(
            presenter.getTabList().mapNotNull { tabToGraphId[it] },
            supportFragmentManager,
            R.id.tabContainer,
            intent,
            selectedItemId
        ) {
        }
    }

    override fun setOnClickListener(function: () -> Unit) {
        // Lets a fragment set what the shared listing FAB does when tapped.
        binding.listingFab.setOnClickListener { function() }
    }

    override fun setFabVisible(visible: Boolean) {
        // Fragments can set this directly, but the onResume observer sets it again whenever a new
        // controller is emitted.
        binding.listingFab.isVisible = visible
    }

}
