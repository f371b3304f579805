/*
 * Tests a host's public profile, reached by tapping the host's name on a listing's page that was
 * opened from the first search result. The first test checks what the profile shows and that its
 * list sits under the toolbar. It also checks that the profile's message button opens a chat
 * without sending anything. The second test checks that the count of the host's spaces leaves out
 * an archived listing.
 */
package com.gardarel.search

import android.view.View
import backend.SearchApi
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.js.R
import com.gardarel.profile.publicview.PublicProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A host's public profile, opened from the host's name on one of their listings. */
@Config(qualifiers = "w400dp-h6000dp")
class PublicProfileTest : SearchProgramTest() {

    @Test
    fun theHostsNameOpensTheirProfileWithTheirListingsAndReviewsAndAMessageButton() {
        val garage = listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        // A review by a second user, so the profile has one to show.
        SearchApi.review(server, garage, server.addUser("bo@example.com", "secret123", "Bo", "Ray"), 4, "Dry and well lit.")
        val search = search("Austin, TX")
        tap(search, "Skip")
        results(search)
        awaitOnMain("the results are not laid out") { search.findViewById<EpoxyRecyclerView>(R.id.epoxyList)!!.getChildAt(0) }.performClick()
        val page = next(search)
        tap(page, "Hosted by Hal M.")
        val profile = next(page)
        assertEquals(PublicProfileActivity::class.java, profile.javaClass)
        val wanted = listOf("Hal M.", "Hosts typically respond within 6 hours", "Dry and well lit.", "Hal's spaces (1)", "10x10 · $120")
        // Each wanted text may be only part of a longer shown text.
        runCatching { awaitOnMain("") { texts(profile).takeIf { shown -> wanted.all { w -> shown.any { it.contains(w) } } } } }
            .onFailure { throw AssertionError("$wanted are not all in ${texts(profile)}") }
        // The space's row is titled by its place and names its type once.
        assertEquals(listOf("Austin, TX", "10x10 · $120", "garage"), texts(profile).dropWhile { it != "Austin, TX" }.take(3))
        // The profile's photo stands whole below the toolbar.
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        // top() is the view's y in its window, so the list must begin at or below the toolbar's
        // bottom edge.
        profile.findViewById<View>(R.id.action_bar)!!.let { assertTrue(profile.findViewById<View>(R.id.recyclerView)!!.top() >= it.top() + it.height) }
        tap(profile, "Message")
        // The chat is checked only as a started intent, taken from the profile's shadow.
        val chat = awaitOnMain("no conversation opens") { shadowOf(profile).nextStartedActivity }
        assertEquals(ChatMessagesActivity::class.java.name, chat.component!!.className)
        // Opening the chat sends nothing: the host has no messages to the renter yet.
        assertEquals(emptyList<String>(), SearchApi.messages(server, host, renter))
    }

    @Test
    fun theSpacesCountLeavesOutTheHostsUnpublishedSpaces() {
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        // The Dallas carport also belongs to the host but is archived, so the count stays at 1
        // rather than 2.
        SearchApi.update(server, server.addListing(host, "Dallas", "TX", 90.0, "carport"), mapOf("status" to "Archived"))
        val search = search("Austin, TX")
        tap(search, "Skip")
        results(search)
        awaitOnMain("the results are not laid out") { search.findViewById<EpoxyRecyclerView>(R.id.epoxyList)!!.getChildAt(0) }.performClick()
        val page = next(search)
        tap(page, "Hosted by Hal M.")
        val profile = next(page)
        val count = awaitOnMain("no spaces count shown") { texts(profile).firstOrNull { it.startsWith("Hal's spaces") } }
        assertEquals("Hal's spaces (1)", count)
    }
}
