/*
 * Opens the redesigned search page for "Austin, TX" with one listing in Austin and one in Dallas.
 * It waits for the Austin card, checks that the Dallas card is absent, and checks that a tap on
 * the card starts the public listing screen.
 */
package com.gardarel.search

import android.content.Intent
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.search.redesigned.SearchPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The redesigned search page, as the search home opens it for a typed place. */
class SearchPageTest : SearchProgramTest() {

    @Test
    fun thePageShowsTheSpacesNearTheTypedPlaceAndACardOpensItsListing() {
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        listing("Dallas", 90.0, "parking", "latitude" to 32.78, "longitude" to -96.8)
        server.acceptTerms(renter)
        signIn(renter)
        val page = open(Intent(context, SearchPageActivity::class.java).putExtra("initialSearchLoc", "Austin, TX"))
        val shown = awaitOnMain("no result shows") { shownTexts(page.window.decorView).takeIf { "10x10 garage" in it } }
        assertFalse("10x10 parking" in shown)
        tap(page, "10x10 garage")
        // The listing screen is not run here: shadowOf reads the intent that the page started, and
        // the wait lasts until there is one.
        val listing = awaitOnMain("the card opened nothing") { shadowOf(page).nextStartedActivity }
        assertEquals(PublicListingActivity::class.java.name, listing.component!!.className)
    }
}
