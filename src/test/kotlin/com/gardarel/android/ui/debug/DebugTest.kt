/*
 * Reaches the debug screen the way a user does, through a signed-in renter's profile tab, and then
 * checks two behaviours. Choosing the Live environment must be saved and followed by a restart
 * prompt. Typing an impersonated user id must report each finished value exactly once. debugScreen
 * is the shared entry, and both tests start from the DebugActivity it returns.
 */
package com.gardarel.android.ui.debug

import android.app.Activity
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.gardarel.android.ProgramTest
import com.gardarel.js.R
import com.gardarel.profile.tab.ProfileTabFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** 0.7: the debug screen, opened from the profile tab, switches the environment for the next start. */
class DebugTest : ProgramTest() {

    /** Signs Ann in and opens the debug screen from her profile tab. */
    private fun debugScreen(): Activity {
        val id = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(id)
        signIn(id)
        // The renter role gives the four-tab bar whose last tab is Profile.
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val main = open(landing())
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // The last item is Profile, so selecting it shows the profile tab.
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        // The profile fragment is nested inside the navigation host; once it is the tab shown,
        // onDebugOptionsClicked is called on it directly.
        awaitOnMain("the profile tab is not shown") {
            (main as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager
                ?.primaryNavigationFragment as? ProfileTabFragment
        }.onDebugOptionsClicked()
        val debug = next(main)
        assertEquals(DebugActivity::class.java, debug.javaClass)
        return debug
    }

    @Test
    fun environmentSwitchIsKeptForTheNextStart() {
        val debug = debugScreen()

        val live = awaitOnMain("no environment row") { debug.findViewById<RadioButton>(R.id.releaseRadioButton) }
        // The debug environment is the one selected when the screen opens.
        assertEquals(true, debug.findViewById<RadioButton>(R.id.debugRadioButton)!!.isChecked)
        live.performClick()
        awaitOnMain("no apply button") { debug.findViewById<Button>(R.id.btnRestart)?.takeIf { it.isShown } }.performClick()
        // The choice is saved as Live in preferences, which the next start reads.
        awaitOnMain("the environment is not saved") { prefs().readString("debugEnvironment")?.takeIf { it == "Live" } }
        val restart = awaitOnMain("no restart prompt") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue("Manual Restart Required" in shownTexts(restart.window!!.decorView))
    }

    @Test
    fun eachChangeOfTheImpersonatedUserIdIsReportedOnce() {
        val debug = debugScreen() as DebugActivity
        awaitOnMain("no impersonation row") { debug.findViewById<CompoundButton>(R.id.switchImpersonate) }.performClick()
        // The row is bound again after each change; the user types an id a digit at a time.
        for (typed in listOf("1", "12", "123")) {
            awaitOnMain("no user id field") { debug.findViewById<EditText>(R.id.etUserId)?.takeIf { it.isShown } }.setText(typed)
            // Twenty waits that pass at once let the main thread run what each digit queued before
            // the next digit is typed.
            repeat(20) { awaitOnMain("") { Unit } }
        }
        val reported = mutableListOf<ImpersonationState>()
        // LiveData hands a new observer its current value straight away, so the list is cleared
        // after observing and then holds only what the last digit causes.
        debug.viewModelLazy.value.impersonationSetting.observe(debug) { reported += it }
        reported.clear()
        debug.findViewById<EditText>(R.id.etUserId)!!.setText("1234")
        repeat(20) { awaitOnMain("") { Unit } }
        // Typing 1234 after 123 must yield exactly one Impersonated(1234), with no repeat.
        assertEquals(listOf<ImpersonationState>(ImpersonationState.Impersonated(1234)), reported)
    }
}
