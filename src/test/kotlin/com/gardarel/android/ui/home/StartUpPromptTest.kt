package com.gardarel.android.ui.home

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import com.gardarel.android.ProgramTest
import org.junit.Test

/** The prompts that the server's start-up data asks the main screen to show, one sheet at a time. */
class StartUpPromptTest : ProgramTest() {

    @Test
    fun aHostWithAListingIsAskedToApplyForGoogleMapsAndTheAnswerReachesTheServer() {
        val host = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(host)
        server.addListing(host, "Austin", "TX", 200.0, "garage")
        signIn(host)
        val main = open(Intent(context, MainActivity::class.java)) as FragmentActivity
        val sheet = awaitOnMain("no Google Maps sheet") {
            (main.supportFragmentManager.findFragmentByTag("googleMapsApplication") as? GoogleMapsApplicationBottomSheet)
                ?.dialog?.window?.decorView?.takeIf { "Show your listing on Google Maps" in shownTexts(it) }
        }
        nodes(sheet).first { "Remind me later" in it.texts() && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitOnMain("the answer did not reach the server") {
            call(host, "user_metadata?user_id=$host&key=google_maps_prompt").takeIf { "\"value\":\"snoozed\"" in it }
        }
        awaitOnMain("the sheet stays open") { Unit.takeIf { main.supportFragmentManager.findFragmentByTag("googleMapsApplication") == null } }
    }
}
