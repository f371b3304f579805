/*
 * Opens the main screen with chosen extras and checks the effect of each: a snackbar message, the
 * new-listing flow, the in-app update check, and the prompt that asks a renter to rate a stay.
 * host and renterWithAStay prepare the server and the session before main() opens the screen. The
 * rating test follows the star tap all the way to a pending review stored on the server.
 */
package com.gardarel.android.ui.home

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.factory.ReviewPromptDialog
import backend.RentalsApi
import com.gardarel.android.ProgramTest
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** What the main screen does with the extras it is opened with, and the in-app update check it runs on opening. */
class MainScreenIntentTest : ProgramTest() {

    /** A signed-in user with the terms accepted, as the host role the device stores unless the user picks another. */
    private fun host() = server.addUser("ann@example.com", "secret123", "Ann", "Lee").also {
        // The terms are accepted before signing in, so the main screen opens rather than the
        // follow-up.
        server.acceptTerms(it)
        signIn(it)
    }

    /**
     * extras runs on the intent before it opens, so each test adds only the extras it needs.
     */
    private fun main(extras: Intent.() -> Unit = {}) = open(Intent(context, MainActivity::class.java).apply(extras))

    @Test
    fun theEmailConfirmationMessageShowsAsASnackbar() {
        host()
        val main = main { putExtra("emailConfirmationMessage", "Your email is confirmed.") }
        // The snackbar's text is searched for across the whole window.
        awaitOnMain("the message is not shown") { shownTexts(main.window.decorView).takeIf { "Your email is confirmed." in it } }
    }

    @Test
    fun aNewHostAccountStartsAFreshListing() {
        host()
        val main = main { putExtra("newAccountCreated", true) }
        // The new-account flag makes the main screen start another activity.
        val started = awaitOnMain("no new-account flow") { shadowOf(main).nextStartedActivity }
        assertEquals(ListingQuestionnaireActivity::class.java.name, started.component!!.className)
        // Launch mode 0 starts a fresh listing; the default of -1 makes a missing extra fail.
        assertEquals(0, started.getIntExtra("launchMode", -1))
    }

    @Test
    fun anUrgentUpdateStartsTheImmediateUpdateFlow() {
        host()
        // The cast relies on the factory handing back Play Core's fake manager under test.
        val store = AppUpdateManagerFactory.create(context) as FakeAppUpdateManager
        store.setUpdateAvailable(2)
        // Priority 5 is the top of the update API's 0 to 5 scale.
        store.setUpdatePriority(5)
        main()
        awaitOnMain("the immediate update flow did not start") { store.takeIf { it.isImmediateFlowVisible } }
    }

    /** A signed-in renter whose stay at Hal's garage began ten days ago; the renter's id and the garage's. */
    private fun renterWithAStay(): Pair<Long, Long> {
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Moe", "2125550101", false, true)
        val renter = server.addUser("rae@example.com", "secret123", "Rae", "Lee")
        server.acceptTerms(renter)
        signIn(renter)
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val garage = server.addListing(host, "Austin", "TX", 200.0, "garage")
        // A stay that began ten days ago is what brings up the review prompt.
        RentalsApi.addReservation(server, renter, garage, "Active", LocalDate.now().minusDays(10))
        return renter to garage
    }

    @Test
    fun aRenterWhoseStayBeganIsAskedToRateItAndTheRatingReachesTheServer() {
        val (renter, garage) = renterWithAStay()
        val main = main() as FragmentActivity
        val prompt = awaitOnMain("no review prompt") {
            (main.supportFragmentManager.findFragmentByTag("reviewPrompt") as? ReviewPromptDialog)?.dialog?.window?.decorView
                ?.takeIf { view -> shownTexts(view).any { it.startsWith("Rate Hal and their") } }
        }
        // A finger on the fourth star, then Submit.
        val star = nodes(prompt).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Star") }
            .distinctBy { it.boundsInWindow }[3].boundsInWindow.center
        // Down and up share one timestamp and the star's center, making a tap in window
        // coordinates sent to the dialog's decor view.
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            prompt.dispatchTouchEvent(MotionEvent.obtain(now, now, it, star.x, star.y, 0))
        }
        val submit = awaitOnMain("no Submit button") { nodes(prompt).firstOrNull { "Submit" in it.texts() && SemanticsActions.OnClick in it.config } }
        // Submit is clicked through its semantics action once it is found.
        submit.config[SemanticsActions.OnClick].action!!.invoke()
        // The review is stored as pending, and the fourth star gives star 4 in the server's JSON.
        val review = awaitOnMain("the rating did not reach the server") { call(renter, "reviews?user_id=$renter&status=Pending").takeIf { "\"star\":4" in it } }
        // The assert message is the whole response, so a failure shows what the server stored.
        assertTrue(review, review.contains("\"listing_id\":$garage"))
        // The dialog's fragment is removed once the rating is submitted.
        awaitOnMain("the prompt stays open") { Unit.takeIf { main.supportFragmentManager.findFragmentByTag("reviewPrompt") == null } }
    }

    @Test
    fun theReviewPromptOpenAsTheScreenIsRebuiltClosesAndTheScreenStays() {
        renterWithAStay()
        val main = main() as FragmentActivity
        awaitOnMain("no review prompt") { main.supportFragmentManager.findFragmentByTag("reviewPrompt") }
        // recreate rebuilds the activity as a configuration change would; afterwards the prompt is
        // gone and the new activity keeps running.
        val again = recreate(main) as FragmentActivity
        awaitOnMain("the rebuilt screen keeps the prompt") { Unit.takeIf { again.supportFragmentManager.findFragmentByTag("reviewPrompt") == null } }
        assertFalse(again.isFinishing)
    }
}
