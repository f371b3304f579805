/*
 * Tests that the answers to the quiz shown before the results narrow the search; each test makes
 * listings that only the chosen type and size should leave in.
 */
package com.gardarel.search

import org.junit.Assert.assertEquals
import org.junit.Test

/** The quiz before the results: its answers become the search's filters. */
class PreSearchQuizTest : SearchProgramTest() {

    @Test
    fun anIndoorVehicleOfAGivenSizeFindsOnlyIndoorSpacesItFits() {
        // Only this garage is indoor and at least 10 wide and 15 long; the next is indoor but only
        // 8 by 10, and the carport fits but is outdoor covered.
        listing("Austin", 200.0, "garage", "exposure" to "indoor", "can_store_vehicle" to true, "width" to 12, "length" to 20)
        listing("Austin", 150.0, "garage", "exposure" to "indoor", "can_store_vehicle" to true, "width" to 8, "length" to 10)
        listing("Austin", 100.0, "carport", "exposure" to "outdoor_covered", "can_store_vehicle" to true, "width" to 12, "length" to 20)
        val search = search("Austin, TX")
        tap(search, "Vehicle storage")
        tap(search, "Indoor")
        awaitOnMain("the size step is not shown") { texts(search).takeIf { "Vehicle size" in it } }
        search.findViewById<android.widget.EditText>(com.gardarel.js.R.id.minWidthEditText)!!.setText("10")
        search.findViewById<android.widget.EditText>(com.gardarel.js.R.id.minLengthEditText)!!.setText("15")
        // Tapping the button whose text starts with "Show 1 " also checks that one space matches
        // before the results open.
        tap(search, awaitOnMain("no count for the size") { texts(search).firstOrNull { it.startsWith("Show 1 ") } })
        assertEquals(listOf("20' x 12' garage"), results(search))
    }

    @Test
    fun selfStorageOfAGivenSizeFindsOnlySpacesOfThatSize() {
        // 5 by 5 is 25 sq ft, inside the small size; 10 by 10 is 100 sq ft, outside it.
        listing("Austin", 60.0, "Self storage unit", "can_store_items" to true, "width" to 5, "length" to 5)
        listing("Austin", 90.0, "Self storage unit", "can_store_items" to true, "width" to 10, "length" to 10)
        val search = search("Austin, TX")
        tap(search, "Self storage")
        tap(search, "Small (up to 25 sq ft)")
        assertEquals(listOf("5' x 5' Self storage unit"), results(search))
    }
}
