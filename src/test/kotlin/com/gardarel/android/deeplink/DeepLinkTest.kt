/*
 * Follows links through the link screen as the system hands them over and checks the intent each
 * one makes it start: a user's public profile, a tab of the main screen, the splash, or the link
 * itself with no component, left for the browser. Every test signs a user in first, and only the
 * tab test opens the started screen, to read its bottom bar.
 */
package com.gardarel.android.deeplink

import android.content.Intent
import android.net.Uri
import backend.ShellApi
import com.gardarel.android.ProgramTest
import com.gardarel.android.ui.SplashActivity
import com.gardarel.android.ui.home.HomeTabItem
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.js.R
import com.gardarel.profile.publicview.PublicProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A link opened on the device, as the system hands it to the app's link screen. */
class DeepLinkTest : ProgramTest() {

    /**
     * A null link gives an intent with no data, the case of a link that names no page. The link
     * screen is created, started and resumed, and the main looper runs until it asks to start
     * something; that request is returned unopened.
     */
    private fun follow(link: String?): Intent {
        val intent = Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
        return awaitOnMain("the link opened nothing") { shadowOf(activity).nextStartedActivity }
    }

    @Test
    fun aProfileLinkOpensThatUsersPublicProfile() {
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        val bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray")
        val opened = follow("https://sitedomain.example/user/$bo")
        assertEquals(PublicProfileActivity::class.java.name, opened.component!!.className)
        // The id travels as an Int extra, hence bo.toInt(), and the default 0 makes a missing
        // extra fail too.
        assertEquals(bo.toInt(), opened.getIntExtra("USER_ID", 0))
    }

    @Test
    fun aProfileLinkWhoseIdIsNotANumberGoesToTheBrowser() {
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        assertEquals("https://sitedomain.example/user/bo-ray", follow("https://sitedomain.example/user/bo-ray").dataString)
    }

    @Test
    fun aShortLinkIsLengthenedByTheServerAndOpensWhatItStandsFor() {
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        val bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray")
        // Only the server knows this short id, so the profile can be reached only if the app gets
        // the long link back from it.
        val short = ShellApi.shorten(server, "https://sitedomain.example/user/$bo")["id"]
        val opened = follow("https://staging.appdomain.example/$short")
        assertEquals(PublicProfileActivity::class.java.name, opened.component!!.className)
        assertEquals(bo.toInt(), opened.getIntExtra("USER_ID", 0))
    }

    @Test
    fun aLinkToATabOpensTheMainScreenOnThatTab() {
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        fun opens(tab: HomeTabItem, link: String, role: String) {
            // The role is written before the link is followed, so the screens the link starts find
            // it in place. The messages link is checked under both roles, so both reach the inbox.
            prefs().prefs.edit().putString("activeUserRole", role).apply()
            val bar = (open(follow(link)) as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavView)!!
            awaitOnMain({ "$link opened the tab ${bar.selectedItemId}, not ${tab.tabId}" }) { bar.takeIf { it.selectedItemId == tab.tabId } }
        }
        opens(HomeTabItem.RentalsTab.instance, "https://sitedomain.example/dashboard/1/rentals", "Renter")
        opens(HomeTabItem.InboxTab.instance, "https://sitedomain.example/dashboard/messages/all", "Renter")
        opens(HomeTabItem.AccountTab.instance, "https://sitedomain.example/hosting/account", "Host")
        opens(HomeTabItem.InboxTab.instance, "https://sitedomain.example/dashboard/messages/all", "Host")
    }

    @Test
    fun aLinkThatNamesNoPageOpensTheSplashAndOneThatMatchesNoPatternGoesToTheBrowser() {
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        assertEquals(SplashActivity::class.java.name, follow(null).component!!.className)
        val unknown = follow("https://sitedomain.example/no/such/page")
        assertEquals(Intent.ACTION_VIEW, unknown.action)
        assertEquals("https://sitedomain.example/no/such/page", unknown.dataString)
        // With no component the intent names no class of the app, so the system offers it to
        // another app such as the browser.
        assertTrue(unknown.component == null)
        // A short id the server never issued goes to the browser too.
        assertEquals("https://staging.appdomain.example/zzzz", follow("https://staging.appdomain.example/zzzz").dataString)
    }
}
