package com.gardarel.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A renter searches near an address from the main screen's search tab: the quiz, then the spaces found. */
class SearchNearAnAddressTest : SearchProgramTest() {

    @Test
    fun skippingTheQuizShowsTheSpacesInTheSearchedCity() {
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        listing("Dallas", 90.0, "garage")
        val search = search("Austin, TX")
        tap(search, "Skip")
        assertEquals(listOf("10' x 10' garage"), results(search))
    }

    @Test
    fun aSpaceWithNoRatingShowsNoRating() {
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        val search = search("Austin, TX")
        tap(search, "Skip")
        val shown = awaitOnMain("no card shows") { texts(search).takeIf { "10' x 10' garage" in it } }
        assertFalse("null" in shown)
    }
}
