package com.gardarel.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.review.UserPreferences
import backend.StubServer
import com.gardarel.authentication.AuthActivity
import com.gardarel.js.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import com.gardarel.profile.garrevik.videolist.HostEductionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The launcher routes by the stored session and what the server says of the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.gardarel.android.HostApp::class)
class SplashRoutingTest {

    private lateinit var server: StubServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // Frames come as the clock moves, so a running animation can't keep the main looper busy for ever.
        ShadowChoreographer.setPaused(true)
        server = StubServer.start(0)
        System.setProperty("neighbor.api.url", server.baseUrl())
        connect(internet = true)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("neighbor.api.url")
    }

    private fun connect(internet: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun prefs() = UserPreferences(context.getSharedPreferences("app-preferences", Context.MODE_PRIVATE))

    private fun signIn(userId: Long) = prefs().run {
        saveString("Access-Token", server.tokenFor(userId))
        setUserId(userId.toInt())
    }

    /** Runs the main looper until [find] gives something, while the server answers on its own threads. */
    private fun <T> awaitOnMain(missing: String, find: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            find()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError(missing)
    }

    /** Starts the launcher and waits for the screen it opens. */
    private fun landing(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return awaitOnMain("the splash screen opened nothing") { shadowOf(splash).nextStartedActivity }
    }

    /** Opens the screen that [intent] names, as the system does. */
    private fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun withNoSessionItOpensSignInOnTheRoleChoice() {
        val intent = landing()
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        val signIn = open(intent)
        awaitOnMain("the role choice is not shown") { signIn.findViewById<View>(R.id.containerBecomeHost)?.takeIf { it.isShown } }
    }

    /** A user who accepted the terms, signed in with [role] stored as the role choice stores it, on the main screen. */
    private fun mainScreen(role: String?): Activity {
        val id = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(id)
        signIn(id)
        role?.let { prefs().prefs.edit().putString("activeUserRole", it).apply() }
        val intent = landing()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return open(intent)
    }

    /** Selects each tab of the bottom bar in turn and names the screen it shows. */
    private fun screensOfTheTabs(main: Activity): List<String> {
        val bar = main.findViewById<BottomNavigationView>(R.id.main_nav_view)!!
        return (0 until bar.menu.size()).map { i ->
            bar.selectedItemId = bar.menu.getItem(i).itemId
            awaitOnMain("tab $i shows no screen") {
                (main as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager
                    ?.primaryNavigationFragment?.takeIf { it.view != null }?.javaClass?.simpleName
            }
        }
    }

    @Test
    fun aSignedInUserLandsOnTheMainScreenWithAHostsTabsEachShowingItsScreen() {
        assertEquals(listOf("HostDashboardFragment", "ListingsTabFragment", "InboxTabFragment", "EarningsTabFragment",
            "ProfileTabFragment"), screensOfTheTabs(mainScreen(role = null)))
    }

    @Test
    fun aRenterLandsOnTheMainScreenWithARentersTabsEachShowingItsScreen() {
        assertEquals(listOf("InboxTabFragment", "SearchTabFragment", "RentalsTabFragment", "ProfileTabFragment"),
            screensOfTheTabs(mainScreen(role = "Renter")))
    }

    @Test
    fun termsNotYetAcceptedOpenTheFollowUp() {
        signIn(server.addUser("bo@example.com", "secret123", "Bo", "Ray"))
        val intent = landing()
        assertEquals(AuthActivity::class.java.name, intent.component!!.className)
        assertEquals("FOLLOW_UP_SCREEN", intent.getStringExtra("InitialDestination"))
    }

    @Test
    fun aHostWhoHasNotWatchedTheEducationVideosIsSentToThem() {
        val id = server.addUser("cy@example.com", "secret123", "Cy", "Moe", "2125550101", false, true)
        server.acceptTerms(id)
        signIn(id)
        assertEquals(HostEductionActivity::class.java.name, landing().component!!.className)
    }

    @Test
    fun aTokenTheServerRefusesIsClearedAndOpensSignIn() {
        val ann = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        val bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray")
        signIn(ann)
        prefs().saveString("Access-Token", server.tokenFor(bo))
        assertEquals(AuthActivity::class.java.name, landing().component!!.className)
        assertEquals(0, prefs().getUserId())
    }

    @Test
    fun offlineItAsksToTryAgain() {
        connect(internet = false)
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        awaitOnMain("no prompt to try again") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }
}
