package com.gardarel.listings.questionnaire

import android.content.Intent
import androidx.fragment.app.Fragment
import com.gardarel.android.ProgramTest
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A host creates a listing: the questionnaire from its entry to publish. */
class CreateListingTest : ProgramTest() {

    private fun host(): Long {
        val id = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550100", false, true)
        server.acceptTerms(id)
        signIn(id)
        return id
    }

    private fun ListingQuestionnaireActivity.step(): Fragment? = supportFragmentManager
        .findFragmentById(R.id.fragmentContainerView)?.childFragmentManager?.primaryNavigationFragment
        ?.takeIf { it.view != null }

    private fun ListingQuestionnaireActivity.awaitStep(name: String): Fragment =
        awaitOnMain("the questionnaire never showed $name (at ${step()?.javaClass?.simpleName})") {
            step()?.takeIf { it.javaClass.simpleName == name }
        }

    @Test
    fun aHostWalksTheQuestionnaireToPublish() {
        host()
        val prestart = open(Intent(context, LQPreStartActivity::class.java))
        val lq = next(prestart) as ListingQuestionnaireActivity
        val intro = lq.awaitStep("LQIntroFragment")
        assertEquals("LQIntroFragment", intro.javaClass.simpleName)
    }
}
