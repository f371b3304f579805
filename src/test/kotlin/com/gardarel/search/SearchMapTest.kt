package com.gardarel.search

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gardarel.android.MapsHost
import com.gardarel.search.redesigned.SearchPageActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.junit.Assert.assertEquals
import org.junit.Test

/** The search page's map (2.1, 2.4): the results sheet over the map of the spaces found, and its Map button. */
class SearchMapTest : SearchProgramTest() {

    /** Where the node reading [text] starts on the screen. */
    private fun top(page: Activity, text: String): Float = awaitOnMain("\"$text\" is not shown") {
        nodes(page.window.decorView).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }.boundsInRoot.top

    @Test
    fun theMapShowsTheSpacesFoundAndTheMapButtonLowersTheListToItsPeek() {
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        listing("Austin", 90.0, "carport", "latitude" to 30.30, "longitude" to -97.70)
        server.acceptTerms(renter)
        signIn(renter)
        val page = open(Intent(context, SearchPageActivity::class.java).putExtra("initialSearchLoc", "Austin, TX"))
        top(page, "10x10 garage")
        val listed = top(page, "2 spaces")
        // The map's camera is moved to take in every space found.
        val move = awaitOnMain("the map's camera was not moved") { MapsHost.updates.lastOrNull { it[0] == "newLatLngBounds" } }
        assertEquals(LatLngBounds(LatLng(30.27, -97.74), LatLng(30.30, -97.70)), move[1])
        // Map lowers the list to its peek at the foot of the screen; a tap on the peek raises it again.
        tap(page, "Map")
        awaitOnMain("the list was not lowered") { top(page, "2 spaces").takeIf { it > listed + 200 } }
        tap(page, "2 spaces")
        awaitOnMain("the list was not raised") { top(page, "2 spaces").takeIf { it < listed + 10 } }
        top(page, "10x10 garage")
    }
}
