/*
 * Signs out from the profile tab and checks the results. The splash screen opens, the server drops
 * the device token, the stored user id and access token are cleared, and the launcher lands on
 * AuthActivity again. A second test opens the main screen with no session and checks that a
 * refresh request on the account tab ends at once.
 */
package com.gardarel.authentication

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.android.ui.SplashActivity
import com.gardarel.js.R
import com.gardarel.profile.tab.ProfileTabFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** 1.11: signing out from the profile tab drops the device, clears the session and shows sign-in again. */
class SignOutTest : SignInFlow() {

    @Test
    fun signingOutDropsTheDeviceAndClearsTheSession() {
        val id = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(id)
        signIn(id)
        server.addDevice(id, "device-token-1")
        // The same token is stored on the device so that sign-out can name it to the server.
        prefs().saveString("fcmRegistrationToken", "device-token-1")
        // The cast below requires the landing screen to be MainActivity for this signed-in renter.
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val main = open(landing()) as MainActivity
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // The last bottom bar item is the one selected to reach the profile tab.
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        val profile = awaitOnMain("the profile tab is not shown") {
            (main as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager
                ?.primaryNavigationFragment as? ProfileTabFragment
        }
        profile.onLogoutClicked()
        opened(main, SplashActivity::class.java)
        // The block returns null to keep waiting, which is why the check is inverted.
        awaitOnMain("the device is still registered") { if (server.hasDevice("device-token-1")) null else true }
        awaitOnMain("the session is not cleared") { if (prefs().getUserId() == 0) true else null }
        assertNull(prefs().prefs.getString("Access-Token", null))
        // After sign-out, the landing screen is AuthActivity again.
        assertEquals(AuthActivity::class.java.name, landing().component!!.className)
    }

    @Test
    fun aPullToRefreshOnTheAccountTabEndsWhenSignedOut() {
        val main = open(Intent(context, MainActivity::class.java)) as MainActivity
        val account = main.accountViewModel
        awaitOnMain("the account list is not built") { account.screenState.value }.onRefreshRequested()
        // When signed out, a refresh ends at once, so isRefreshing is false right after the
        // request.
        assertFalse(account.screenState.value!!.isRefreshing)
    }
}
