/*
 * Tests that a renter's question to a host, asked from a listing's page reached through the search
 * results, is sent to the server, and that the form and its login question behave as the screen is
 * rebuilt. sendInquiry drives the common path: one listing, a search, the quiz skipped, the first
 * result opened, then the inquiry form filled in and sent. It hands back both the search and the
 * inquiry screens, so each test goes on from the one it needs. The listings, screens, waits and
 * server calls come from the inherited SearchProgramTest, and its server, renter and host are
 * shared by all the tests.
 */
package com.gardarel.search

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.login.ui.ImpressionEventView
import backend.SearchApi
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.js.R
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Asking a host about their space, from the listing's page. */
@Config(qualifiers = "w400dp-h6000dp")
class AskAHostTest : SearchProgramTest() {

    /** The search's first result asked about by the renter (or, not [signedIn], by someone signed out), the form sent. */
    private fun sendInquiry(signedIn: Boolean): Pair<Activity, Activity> {
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        // Signed out, the search screen is opened straight from its intent rather than through
        // search(...).
        val search = if (signedIn) search("Austin, TX") else open(SearchActivity.prepareIntent(context, "Austin, TX"))
        tap(search, "Skip")
        results(search)
        // The list holds only the one listing made above, so its first child is that listing's
        // card.
        awaitOnMain("the results are not laid out") { search.findViewById<EpoxyRecyclerView>(R.id.epoxyList)!!.getChildAt(0) }.performClick()
        val page = next(search)
        tap(page, "Ask the host")
        val inquiry = next(page)
        assertEquals(RenterInquiryActivity::class.java, inquiry.javaClass)
        // A bare wait message is swapped for an AssertionError that lists the texts shown, so a
        // failure tells what the form held.
        runCatching { awaitOnMain("") { texts(inquiry).takeIf { "Contact Hal M." in it } } }
            .onFailure { throw AssertionError("the inquiry shows ${texts(inquiry)}") }
        tap(inquiry, "Message")
        tap(inquiry, "Open question dropdown")
        tap(inquiry, "A month")
        type(inquiry, 0, "Two bikes")
        type(inquiry, 1, "Can I drop them off on Saturday?")
        tap(inquiry, "Send message")
        return search to inquiry
    }

    @Test
    fun aRentersInquiryReachesTheHostsConversation() {
        val search = sendInquiry(signedIn = true).first
        // Waits for exactly two messages between renter and host; the second must be the question
        // typed into the form.
        val sent = awaitOnMain("the inquiry was not sent") { SearchApi.messages(server, renter, host)?.takeIf { it.size == 2 } }
        assertTrue(sent.toString(), sent[0].contains("1") && sent[1] == "Can I drop them off on Saturday?")
        assertTrue(call(host, "conversations/inbox?user_id=$host").contains("Can I drop them off on Saturday?"))
        // The listing's page, opened again, reads the conversation that now holds the inquiry (and its metadata).
        awaitOnMain("the results are not laid out") { search.findViewById<EpoxyRecyclerView>(R.id.epoxyList)!!.getChildAt(0) }.performClick()
        val again = next(search)
        runCatching { awaitOnMain("") { texts(again).takeIf { "Hosted by Hal M." in it } } }
            .onFailure { throw AssertionError("the page opened again shows ${texts(again)}", it) }
    }

    @Test
    fun theInquiryFormStaysShownAsTheScreenIsRebuilt() {
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        val search = search("Austin, TX")
        tap(search, "Skip")
        results(search)
        awaitOnMain("the results are not laid out") { search.findViewById<EpoxyRecyclerView>(R.id.epoxyList)!!.getChildAt(0) }.performClick()
        val page = next(search)
        tap(page, "Ask the host")
        val inquiry = next(page)
        tap(inquiry, "Message")
        // The form must be open before the rebuild, so the check that follows is about the rebuilt
        // form.
        awaitOnMain("no inquiry form") { texts(inquiry).takeIf { "Send message" in it } }
        // As on a rotation: the rebuilt screen shows the form again.
        val again = recreate(inquiry)
        runCatching { awaitOnMain("") { texts(again).takeIf { "Send message" in it } } }
            .onFailure { throw AssertionError("the rebuilt inquiry shows ${texts(again)}") }
    }

    @Test
    fun theLoginQuestionOfASignedOutInquiryOpenAsTheScreenIsRebuiltClosesAndTheInquiryStays() {
        val inquiry = sendInquiry(signedIn = false).second as FragmentActivity
        // Sending while signed out brings up the login question as an ImpressionEventView
        // fragment.
        awaitOnMain("no login question") { inquiry.supportFragmentManager.fragments.firstOrNull { it is ImpressionEventView } }
        val again = recreate(inquiry) as FragmentActivity
        // Unit.takeIf gives Unit once no such fragment is left and null before then, so the wait
        // ends only when the question has closed.
        awaitOnMain("the rebuilt inquiry keeps the question") { Unit.takeIf { again.supportFragmentManager.fragments.none { it is ImpressionEventView } } }
        assertFalse(again.isFinishing)
    }
}
