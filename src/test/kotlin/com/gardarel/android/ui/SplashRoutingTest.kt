package com.gardarel.android.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gardarel.android.ProgramTest
import com.gardarel.authentication.AuthActivity
import com.gardarel.js.R
import com.gardarel.profile.garrevik.videolist.HostEductionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The launcher routes by the stored session and what the server says of the user. */
class SplashRoutingTest : ProgramTest() {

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
