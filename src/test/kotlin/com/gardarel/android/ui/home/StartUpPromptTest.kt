/*
 * Seeds the server data that asks the main screen for a start-up prompt, opens the screen, and
 * follows each prompt to its effect. The Google Maps sheet's answer is written back as user
 * metadata. The suspension banner's Learn more opens a sheet that explains the suspension. Each
 * sheet is found by its fragment tag and then by its shown texts.
 */
package com.gardarel.android.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import backend.MainApi
import backend.ProfileApi
import com.gardarel.android.ProgramTest
import com.gardarel.js.R
import org.junit.Assert.assertTrue
import org.junit.Test

/** The prompts that the server's start-up data asks the main screen to show, one sheet at a time, and the suspension banner. */
class StartUpPromptTest : ProgramTest() {

    @Test
    fun aHostWithAListingIsAskedToApplyForGoogleMapsAndTheAnswerReachesTheServer() {
        val host = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(host)
        // The host has a listing and the google_maps_prompt metadata set to true before the screen
        // opens.
        server.addListing(host, "Austin", "TX", 200.0, "garage")
        ProfileApi.setMetadata(server, host, "google_maps_prompt", "true")
        signIn(host)
        val main = open(Intent(context, MainActivity::class.java)) as FragmentActivity
        val sheet = awaitOnMain("no Google Maps sheet") {
            (main.supportFragmentManager.findFragmentByTag("googleMapsApplication") as? GoogleMapsApplicationBottomSheet)
                ?.dialog?.window?.decorView?.takeIf { "Show your listing on Google Maps" in shownTexts(it) }
        }
        // The first clickable node holding Remind me later is clicked through its semantics
        // action.
        nodes(sheet).first { "Remind me later" in it.texts() && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitOnMain("the answer did not reach the server") {
            // Remind me later is stored as snoozed under the same metadata key.
            call(host, "user_metadata?user_id=$host&key=google_maps_prompt").takeIf { "\"value\":\"snoozed\"" in it }
        }
        // The wait holds until the sheet's fragment is gone.
        awaitOnMain("the sheet stays open") { Unit.takeIf { main.supportFragmentManager.findFragmentByTag("googleMapsApplication") == null } }
    }

    @Test
    fun aSuspendedHostSeesTheBannerAndItsTapTellsWhy() {
        val host = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(host)
        MainApi.suspend(server, host, "other", false)
        signIn(host)
        val main = open(Intent(context, MainActivity::class.java)) as FragmentActivity
        // views lists a view and all its descendants, depth first.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val learnMore = awaitOnMain("no suspension banner") {
            // The Learn more text view must be shown, not merely present.
            views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Learn more" && it.isShown }
        }
        // The banner stands whole above the bottom bar.
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        // getLocationInWindow gives both tops in the same frame, so the banner's bottom edge must
        // lie at or above the bar's top edge.
        assertTrue(learnMore.top() + learnMore.height <= main.findViewById<View>(R.id.bottomNavView)!!.top())
        learnMore.performClick()
        awaitOnMain("no suspension sheet") {
            (main.supportFragmentManager.findFragmentByTag("genericSuspension") as? GenericSuspensionBottomSheet)
                ?.dialog?.window?.decorView?.takeIf { "User suspended contact host quality" in shownTexts(it) }
        }
    }
}
