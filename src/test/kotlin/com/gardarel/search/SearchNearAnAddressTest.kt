/*
 * Checks the older search screen's results for a typed place and the place name that a near-me
 * search produces. The first two tests put the host's listings on the stubs server, open the
 * search screen through the shared search helper and skip the quiz. The first then reads the
 * result titles, and the second reads every text shown. The third test swaps Geocoder for a shadow
 * and calls the presenter directly, with no screen.
 */
package com.gardarel.search

import android.location.Address
import android.location.Geocoder
import android.location.Location
import app.review.Success
import com.gardarel.search.tab.SearchTabPresenter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A renter searches near an address from the main screen's search tab: the quiz, then the spaces found. */
class SearchNearAnAddressTest : SearchProgramTest() {

    @Test
    fun skippingTheQuizShowsTheSpacesInTheSearchedCity() {
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        // This garage is in Dallas, so a result list holding the Austin title alone shows that the
        // search keeps to the searched city.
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
        // texts reads only views that are shown, so the wait ends once the card's title is on the
        // screen; then every text on the screen is checked for the word null.
        val shown = awaitOnMain("no card shows") { texts(search).takeIf { "10' x 10' garage" in it } }
        assertFalse("null" in shown)
    }

    /** A geocoder whose address out in the country names the state but no city. */
    @Implements(Geocoder::class)
    class CountryGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { adminArea = "Texas" })
    }

    /**
     * CountryGeocoder answers any coordinates with an address that has a state and no city, so the
     * presenter's near-me place must be "Texas" alone.
     */
    @Test
    @Config(shadows = [CountryGeocoder::class])
    fun nearMeOutsideAnyCitySearchesTheStateAlone() {
        val presenter = SearchTabPresenter()
        presenter.searchNearMeLocation(context, Location("gps").apply { latitude = 30.5; longitude = -98.9 }, Locale.US)
        assertEquals("Texas", (presenter.locationNearMe.value as Success).data)
    }
}
