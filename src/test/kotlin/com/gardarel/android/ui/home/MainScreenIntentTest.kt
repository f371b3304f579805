package com.gardarel.android.ui.home

import android.content.Intent
import com.gardarel.android.ProgramTest
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** What the main screen does with the extras it is opened with, and the in-app update check it runs on opening. */
class MainScreenIntentTest : ProgramTest() {

    /** A signed-in user with the terms accepted, as the host role the device stores unless the user picks another. */
    private fun host() = server.addUser("ann@example.com", "secret123", "Ann", "Lee").also {
        server.acceptTerms(it)
        signIn(it)
    }

    private fun main(extras: Intent.() -> Unit = {}) = open(Intent(context, MainActivity::class.java).apply(extras))

    @Test
    fun theEmailConfirmationMessageShowsAsASnackbar() {
        host()
        val main = main { putExtra("emailConfirmationMessage", "Your email is confirmed.") }
        awaitOnMain("the message is not shown") { shownTexts(main.window.decorView).takeIf { "Your email is confirmed." in it } }
    }

    @Test
    fun aNewHostAccountStartsAFreshListing() {
        host()
        val main = main { putExtra("newAccountCreated", true) }
        val started = awaitOnMain("no new-account flow") { shadowOf(main).nextStartedActivity }
        assertEquals(ListingQuestionnaireActivity::class.java.name, started.component!!.className)
        assertEquals(0, started.getIntExtra("launchMode", -1))
    }

    @Test
    fun anUrgentUpdateStartsTheImmediateUpdateFlow() {
        host()
        val store = AppUpdateManagerFactory.create(context) as FakeAppUpdateManager
        store.setUpdateAvailable(2)
        store.setUpdatePriority(5)
        main()
        awaitOnMain("the immediate update flow did not start") { store.takeIf { it.isImmediateFlowVisible } }
    }
}
